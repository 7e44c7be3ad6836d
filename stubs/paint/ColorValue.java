// Stand-in for Compose (androidx.compose.ui.graphics Color) under an invented name: packed long values, no drawing.
package paint;

public final class ColorValue extends a0.w_2 {
    public static final long black = a0.w_2.b;
    public static final long transparent = 0L;

    public ColorValue(long color) {
        super(color);
    }

    public static long withAlpha(long color, float alpha) {
        return a0.w_2.b(color, alpha);
    }
}
