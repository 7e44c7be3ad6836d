// Stand-in for Compose (androidx.compose.ui.unit Density) under its minified name: a plain value.
package N0;

public final class c_2 {
    public final float a;
    public final float b;

    public c_2(float density, float fontScale) {
        a = density;
        b = fontScale;
    }
}
