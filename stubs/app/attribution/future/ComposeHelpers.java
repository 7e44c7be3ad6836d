// Stand-in for an R8-merged helper class under an app.* name; only its Compose member (Size(width, height), packed floats) is here.
package app.attribution.future;

public class ComposeHelpers {
    public static long packSize(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
