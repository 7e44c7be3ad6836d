// Stand-in for Compose (androidx.compose.ui.graphics Color(argb)) under an invented name: packed long values.
package graphics;

public final class Colors {
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
