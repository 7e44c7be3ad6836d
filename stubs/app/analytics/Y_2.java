// Stand-in for the Firebase measurement preferences under its minified name, kept in memory: x session due, B last
// foreground time, C session id, H first referrer.
package app.analytics;

public class Y_2 {
    /** Thirty minutes without foreground time start a new session. */
    public static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    public final BooleanPref x = new BooleanPref();
    public final LongPref B = new LongPref();
    public final LongPref C = new LongPref();
    public final StringPref H = new StringPref();

    /** Whether a new session is due at the given time. */
    public boolean n(long timeMillis) {
        return timeMillis - B.a() > SESSION_TIMEOUT_MILLIS;
    }
}
