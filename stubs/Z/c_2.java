// Stand-in for Compose (androidx.compose.ui.geometry Offset) under its minified name: packed long values (x high, y low 32 bits).
package Z;

public final class c_2 {
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long g(long offset, long other) {
        long x = Float.floatToRawIntBits(d(offset) - d(other)) & 0xFFFFFFFFL;
        long y = Float.floatToRawIntBits(e(offset) - e(other)) & 0xFFFFFFFFL;
        return x << 32 | y;
    }

    public static float c(long offset) {
        return (float) Math.hypot(d(offset), e(offset));
    }
}
