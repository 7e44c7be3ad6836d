// Stand-in for a Firebase measurement timer under an app.* name: it keeps the last time recorded.
package app.analytics;

public class Timers {
    public volatile long lastRecorded;

    public void record(long value) {
        lastRecorded = value;
    }
}
