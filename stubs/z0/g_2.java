// Stand-in for Compose (androidx.compose.ui.semantics ScrollAxisRange) under its minified name: a plain holder.
package z0;

public final class g_2 {
    public Object b;
}
