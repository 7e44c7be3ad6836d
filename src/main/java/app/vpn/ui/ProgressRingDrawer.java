/*
 * Canvas draw lambda for a progress ring: a full track circle, a sweep-gradient arc whose start
 * angle follows progressState, and a thin inner circle.
 */
package app.vpn.ui;

import theme.AppColors;
import kotlin.Unit;
import collections.Lists;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import geometry.SizeUtils;
import paint.ColorValue;
import paint.SweepShader;
import app.attribution.future.ComposeHelpers;
import drawing.CanvasScope;
import drawing.StrokeStyle;
import util.Utils;
import animated.AnimatedValue;

import java.util.List;

public final class ProgressRingDrawer implements Function1 {
    public final float strokeWidth;
    public final AnimatedValue progressState;

    public ProgressRingDrawer(float strokeWidth, AnimatedValue progressState) {
        this.strokeWidth = strokeWidth;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object arg) {
        CanvasScope drawScope = (CanvasScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float px = drawScope.toPx(this.strokeWidth);
        // Shrinking the arc box by the stroke width and offsetting it by half keeps the stroke
        // inside the canvas: 200 px wide with an 8 px stroke gives a 192 px box at offset 4.
        long packSize = ComposeHelpers.packSize(SizeUtils.width(drawScope.size()) - px, SizeUtils.height(drawScope.size()) - px);
        long packOffset = Utils.packOffset(px / 2.0f, px / 2.0f);
        StrokeStyle stroke = new StrokeStyle(px, 0.0f, 0, 0, 30);
        long trackColor = AppColors.ringTrack;
        CanvasScope.drawArc(drawScope, trackColor, 0.0f, 360.0f, packOffset, packSize, stroke, 832);
        ColorValue[] colors = new ColorValue[4];
        colors[0] = new ColorValue(ColorValue.transparent);
        long highlightColor = AppColors.ringHighlight;
        colors[1] = new ColorValue(ColorValue.withAlpha(highlightColor, 0.3f));
        colors[2] = new ColorValue(highlightColor);
        colors[3] = new ColorValue(AppColors.ringEnd);
        List colorList = Lists.listOf(colors);
        // Subtracting 90 turns the start back a quarter circle, so a progress of 0 starts at the
        // top rather than on the right-hand side.
        drawScope.drawArcBrush(new SweepShader(9205357640488583168L, colorList), ((Number) this.progressState.state.getValue()).floatValue() + -90.0f, packOffset, packSize, 1.0f, new StrokeStyle(px, 0.0f, 1, 0, 26), null, 3);
        // The inner outline sits around the centre at a radius of 40.5% of the smaller side, with
        // a stroke width of 1 converted by toPx.
        CanvasScope.drawCircle(drawScope, AppColors.dotsColor, SizeUtils.minDimension(drawScope.size()) * 0.405f, drawScope.center(), new StrokeStyle(drawScope.toPx(1), 0.0f, 0, 0, 30), 104);
        return Unit.INSTANCE;
    }
}
