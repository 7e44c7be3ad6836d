// Stand-in for Compose (androidx.compose.ui.geometry CornerRadius) under its minified name: packed long values.
package Z;

public final class a_2 {
    public static float b(long radius) {
        return Float.intBitsToFloat((int) (radius >>> 32));
    }

    public static float c(long radius) {
        return Float.intBitsToFloat((int) radius);
    }
}
