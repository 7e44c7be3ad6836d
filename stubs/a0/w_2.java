// Stand-in for Compose (androidx.compose.ui.graphics Color) under its minified name: packed long values, no drawing.
package a0;

public class w_2 {
    public static final long b = 0xFF000000L << 32;

    public final long a;

    public w_2(long color) {
        a = color;
    }

    public static long b(long color, float alpha) {
        int rgb = (int) (color >>> 32) & 0xFFFFFF;
        long alpha8 = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (alpha8 << 56) | ((long) rgb << 32);
    }
}
