/*
 * Canvas draw lambda that strokes three concentric rings in one colour. Each ring is sized and
 * faded by its own animated value, read at draw time.
 */
package app.vpn.ui;

import kotlin.Unit;
import collections.Lists;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import geometry.SizeUtils;
import paint.ColorValue;
import drawing.CanvasScope;
import drawing.StrokeStyle;
import util.Utils;
import animated.AnimatedValue;

import java.util.List;

public final class DotsDrawer implements Function1 {
    public final AnimatedValue firstState;
    public final AnimatedValue secondState;
    public final AnimatedValue thirdState;
    public final long color;

    public DotsDrawer(AnimatedValue firstState, AnimatedValue secondState, AnimatedValue thirdState, long color) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        CanvasScope drawScope = (CanvasScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long packOffset = Utils.packOffset(SizeUtils.width(drawScope.size()) / 2.0f, SizeUtils.height(drawScope.size()) / 2.0f);
        // Each ring's radius runs from 32% to 50% of the smaller side: on a 200 by 100 canvas a
        // value of 0.5 gives 32 + 18 × 0.5 = 41.
        float minRadius = SizeUtils.minDimension(drawScope.size()) * 0.32f;
        float maxRadius = SizeUtils.minDimension(drawScope.size()) * 0.5f;
        for (Number number : (List<Number>) Lists.listOf(new Float[]{Float.valueOf(((Number) this.firstState.state.getValue()).floatValue()), Float.valueOf(((Number) this.secondState.state.getValue()).floatValue()), Float.valueOf(((Number) this.thirdState.state.getValue()).floatValue())})) {
            float floatValue = number.floatValue();
            // Alpha falls as the ring grows, (1 − value) × 0.55, so value 0 draws at 55% alpha and
            // value 1 is fully transparent; the stroke width is 2.5 converted by toPx.
            CanvasScope.drawCircle(drawScope, ColorValue.withAlpha(this.color, (1.0f - floatValue) * 0.55f), ((maxRadius - minRadius) * floatValue) + minRadius, packOffset, new StrokeStyle(drawScope.toPx(2.5f), 0.0f, 0, 0, 30), 104);
        }
        return Unit.INSTANCE;
    }
}
