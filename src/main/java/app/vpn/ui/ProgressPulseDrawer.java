/*
 * Canvas draw lambda that paints a backdrop in three layers: a drifting highlight glow, a pulsing
 * coloured disc near the bottom and seven faint horizontal lines. The glow moves with
 * progressState and the disc grows with pulseState, both read on each draw.
 */
package app.vpn.ui;

import theme.AppColors;
import kotlin.Unit;
import collections.Lists;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import geometry.SizeUtils;
import paint.ColorValue;
import paint.Gradients;
import drawing.CanvasScope;
import util.Utils;
import animated.AnimatedValue;

import java.util.List;

public final class ProgressPulseDrawer implements Function1 {
    public final long color;
    public final float alpha;
    public final AnimatedValue progressState;
    public final AnimatedValue pulseState;

    public ProgressPulseDrawer(long color, float alpha, AnimatedValue progressState, AnimatedValue pulseState) {
        this.color = color;
        this.alpha = alpha;
        this.progressState = progressState;
        this.pulseState = pulseState;
    }

    @Override
    public final Object invoke(Object arg) {
        CanvasScope drawScope = (CanvasScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float progress = ((Number) this.progressState.state.getValue()).floatValue();
        // The glow's centre moves right as progress grows and sits at 12% of the height: on a
        // 400-wide canvas, progress 0.2 puts it at x = 400 × 0.38 = 152.
        long packOffset = Utils.packOffset(SizeUtils.width(drawScope.size()) * (0.18f + progress), SizeUtils.height(drawScope.size()) * 0.12f);
        ColorValue[] colorArr = new ColorValue[3];
        colorArr[0] = new ColorValue(ColorValue.withAlpha(AppColors.ringHighlight, 0.16f));
        colorArr[1] = new ColorValue(ColorValue.withAlpha(AppColors.pulseColor, 0.05f));
        colorArr[2] = new ColorValue(ColorValue.transparent);
        List colorList = Lists.listOf(colorArr);
        // The glow radius is 65% of the width and does not depend on progress.
        float glowRadius = SizeUtils.width(drawScope.size()) * 0.65f;
        CanvasScope.drawCircleWithBrush(drawScope, Gradients.radialGradient(colorList, packOffset, glowRadius), SizeUtils.width(drawScope.size()) * 0.65f, packOffset, 120);
        float centerX = SizeUtils.width(drawScope.size()) / 2.0f;
        float centerY = SizeUtils.height(drawScope.size()) * 0.78f;
        // The disc radius is 85% of the smaller side scaled by the pulse value, so a pulse of 0
        // draws nothing visible and 1 reaches 0.85 × the smaller side.
        float pulseRadius = SizeUtils.minDimension(drawScope.size()) * 0.85f * ((Number) this.pulseState.state.getValue()).floatValue();
        long packOffset2 = Utils.packOffset(centerX, centerY);
        ColorValue[] colorArr2 = new ColorValue[3];
        // The disc fades from the given alpha at its centre to 40% of it, then to transparent at
        // the rim.
        colorArr2[0] = new ColorValue(ColorValue.withAlpha(this.color, this.alpha));
        colorArr2[1] = new ColorValue(ColorValue.withAlpha(this.color, this.alpha * 0.4f));
        colorArr2[2] = new ColorValue(ColorValue.transparent);
        CanvasScope.drawCircleWithBrush(drawScope, Gradients.radialGradient(Lists.listOf(colorArr2), packOffset2, pulseRadius), pulseRadius, Utils.packOffset(centerX, centerY), 120);
        int i = 0;
        while (i < 7) {
            // Lines sit at 10%, 21% and so on up to 76% of the height, 11% apart, drawn across the
            // full width in black at 1.6% alpha.
            float lineY = SizeUtils.height(drawScope.size()) * ((i * 0.11f) + 0.1f);
            CanvasScope.drawLine(drawScope, ColorValue.withAlpha(ColorValue.black, 0.016f), Utils.packOffset(0.0f, lineY), Utils.packOffset(SizeUtils.width(drawScope.size()), lineY));
            i++;
        }
        return Unit.INSTANCE;
    }
}
