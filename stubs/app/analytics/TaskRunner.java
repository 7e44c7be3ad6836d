// Stand-in for a Firebase measurement scheduled task under an app.* name: runAt does its work for a given time.
package app.analytics;

public abstract class TaskRunner extends RunnerState {
    public abstract void runAt(long timeMillis);
}
