// Stand-in for Compose (androidx.compose.ui.graphics.drawscope Stroke) under an invented name: a plain value, no drawing.
package drawing;

public final class StrokeStyle {
    public StrokeStyle(float width, float miter, int cap, int join, int mask) {
    }
}
