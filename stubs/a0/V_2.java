// Stand-in for Compose (androidx.compose.ui.graphics SolidColor) under its minified name: a plain value, no drawing.
package a0;

public final class V_2 {
    public final long a;

    public V_2(long color) {
        a = color;
    }
}
