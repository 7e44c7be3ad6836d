// Stand-in for Compose (androidx.compose.ui.graphics.vector PathNode.RelativeLineTo) under its minified name: keeps nothing, no drawing.
package g0;

public final class v_2 {
    public v_2(float x, float y) {
    }
}
