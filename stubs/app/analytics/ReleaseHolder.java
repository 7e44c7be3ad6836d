// Stand-in for a Firebase measurement pending-release holder under an app.* name: context's timers, and the pending action.
package app.analytics;

public class ReleaseHolder extends RunnerState {
    public final EventContext context;
    public Object pending;

    public ReleaseHolder(EventContext context) {
        this.context = context;
    }
}
