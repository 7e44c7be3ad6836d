// Stand-in for Compose (androidx.compose.ui.graphics.drawscope DrawScope) under an invented name: zero size, density 1, no drawing.
package drawing;

public class CanvasScope {
    /**
     * 0L unpacks to a Size of 0f by 0f where Compose gives the drawing area's size; center()
     * likewise gives Offset(0f, 0f) instead of its middle.
     */
    public long size() {
        return 0L;
    }

    public long center() {
        return 0L;
    }

    public float toPx(float dp) {
        return dp;
    }

    public float toPx(int dp) {
        return dp;
    }

    public static void drawArc(CanvasScope scope, long color, float startAngle, float sweepAngle, long topLeft, long size, StrokeStyle style, int mask) {
    }

    public void drawArcBrush(paint.SweepShader brush, float startAngle, long topLeft, long size, float alpha, StrokeStyle style, Object colorFilter, int mask) {
    }

    public static void drawCircle(CanvasScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
    }

    public static void drawCircleWithBrush(CanvasScope scope, a0.G_2 brush, float radius, long center, int mask) {
    }

    public static void drawLine(CanvasScope scope, long color, long start, long end) {
    }
}
