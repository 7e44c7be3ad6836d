// Stand-in for Compose (androidx.compose.ui.graphics.vector PathNode.LineTo) under its minified name: keeps nothing, no drawing.
package g0;

public final class n_2 {
    public n_2(float x, float y) {
    }
}
