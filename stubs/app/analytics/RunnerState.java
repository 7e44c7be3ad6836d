// Stand-in for a Firebase measurement scheduled-work base under an app.* name (TaskRunner, ReleaseHolder).
package app.analytics;

public abstract class RunnerState {}
