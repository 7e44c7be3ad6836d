// Stand-in for Compose (androidx.compose.foundation.text UndoManager) under its minified name: a plain holder.
package w;

public final class s0_2 {
    public boolean f;
}
