// Stand-in for Compose (androidx.compose.ui.input.pointer PointerType equality) under its minified name.
package m0;

public final class o_2 {
    public static boolean e(int type, int other) {
        return type == other;
    }
}
