// Stand-in for Compose (androidx.compose.ui.graphics.vector PathNode.MoveTo) under its minified name: keeps nothing, no drawing.
package g0;

public final class o_2 {
    public o_2(float x, float y) {
    }
}
