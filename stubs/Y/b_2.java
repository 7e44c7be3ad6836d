// Stand-in for Compose (androidx.compose.ui.focus FocusDirection) under its minified name: a plain int value.
package Y;

public final class b_2 {
    public final int a;

    public b_2(int value) {
        a = value;
    }

    public static boolean a(int direction, int other) {
        return direction == other;
    }
}
