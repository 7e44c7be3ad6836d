// Stand-in for Compose (androidx.compose.ui.text TextRange) under its minified name: packed long values.
package B0;

public final class I_2 {
    public static boolean a(long range, long other) {
        return range == other;
    }
}
