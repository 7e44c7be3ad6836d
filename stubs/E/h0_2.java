// Stand-in for Compose (androidx.compose.material3 ripple) under its minified name: a plain value, no drawing.
package E;

public final class h0_2 {
    public static Object a(boolean bounded, float radius, long color) {
        return new h0_2();
    }
}
