/*
 * Pairs an event name with SystemClock.elapsedRealtime() milliseconds read at construction, a
 * since-boot clock unaffected by wall-clock changes.
 */
package app.analytics;

import android.os.SystemClock;

public final class TimedEvent {

    public final String eventName;
    public final long timestampMillis;

    public TimedEvent(EventContext ctx, String name) {
        this.eventName = name;
        ctx.getClock();
        this.timestampMillis = SystemClock.elapsedRealtime();
    }

}
