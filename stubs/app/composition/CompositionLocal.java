// Stand-in for Compose (androidx.compose.runtime CompositionLocal) under an app.* name: what composer.k(local) reads when nothing provides it.
package app.composition;

public abstract class CompositionLocal {
    public abstract Object defaultValue();
}
