/*
 * Canvas draw lambda that strokes two rotating arc segments in one colour, brighter when the state
 * is active.
 */
package app.vpn.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import paint.ColorValue;
import drawing.CanvasScope;
import drawing.StrokeStyle;
import animated.AnimatedValue;

public final class HighlightDrawer implements Function1 {
    public final long color;
    public final boolean isActive;
    public final AnimatedValue progressState;

    public HighlightDrawer(long color, boolean isActive, AnimatedValue progressState) {
        this.color = color;
        this.isActive = isActive;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object arg) {
        CanvasScope drawScope = (CanvasScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The active state uses 0.55 and 0.34 alpha for the two arcs; the inactive state uses 0.22
        // and 0.15.
        float arcAlpha = this.isActive ? 0.55f : 0.22f;
        CanvasScope.drawArc(drawScope, ColorValue.withAlpha(this.color, arcAlpha), ((Number) this.progressState.state.getValue()).floatValue(), 84.0f, 0L, 0L, new StrokeStyle(drawScope.toPx(2), 0.0f, 1, 0, 26), 880);
        // Both arcs start from the same animated angle. At 30 the 84° arc spans 30 to 114, and
        // this 38° arc, offset by 170, spans 200 to 238.
        CanvasScope.drawArc(drawScope, ColorValue.withAlpha(this.color, this.isActive ? 0.34f : 0.15f), ((Number) this.progressState.state.getValue()).floatValue() + 170.0f, 38.0f, 0L, 0L, new StrokeStyle(drawScope.toPx(1.5f), 0.0f, 1, 0, 26), 880);
        return Unit.INSTANCE;
    }
}
