// Stand-in for Compose (androidx.compose.ui.input.pointer PointerId equality) under its minified name.
package m0;

public final class p_2 {
    public static boolean a(long id, long other) {
        return id == other;
    }
}
