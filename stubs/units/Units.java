// Stand-in for Compose (androidx.compose.ui.unit TextUnit .sp) under an invented name: packed long values.
package units;

public final class Units {
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
