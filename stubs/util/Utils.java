// Stand-in for an R8-merged helper class under an invented name; only its Compose member (Offset(x, y), packed floats) is here.
package util;

public class Utils {
    public static long packOffset(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
