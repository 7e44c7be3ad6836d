package app.health;

/** A local captured by a suspend lambda (a Kotlin Ref.ObjectRef), kept by its continuation. */
public final class RunnerState {
    public Object element;
}
