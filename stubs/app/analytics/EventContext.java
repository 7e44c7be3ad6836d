// Stand-in for the Firebase measurement service's clock and timer access under an app.* name (u2.k0_2 is the service).
package app.analytics;

public abstract class EventContext {
    public abstract Object getClock();

    public abstract Timers getTimers();
}
