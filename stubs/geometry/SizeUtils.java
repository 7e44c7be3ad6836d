// Stand-in for Compose (androidx.compose.ui.geometry Size) under an invented name: packed long values.
package geometry;

public final class SizeUtils {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static float minDimension(long size) {
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }
}
