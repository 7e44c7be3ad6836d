package app.health;

/** A local captured by a suspend lambda (a Kotlin Ref.ObjectRef), kept by its continuation. */
public final class ProbeResult {
    public Object element;
}
