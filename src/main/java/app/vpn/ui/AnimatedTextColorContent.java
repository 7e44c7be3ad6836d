/*
 * Content lambda for an AnimatedContent that shows each animated String value as 15 sp
 * medium-weight text in the colour given at construction.
 */
package app.vpn.ui;

import units.Units;
import material.Texts;
import fonts.FontWeights;
import composer.TaskRunner;
import kotlin.Unit;
import style.TextTransformer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import animation.SubscriptionStatus;

public final class AnimatedTextColorContent implements Function4 {
    public final long color;

    public AnimatedTextColorContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object valueArg, Object composerArg, Object changedArg) {
        SubscriptionStatus animatedStatus = (SubscriptionStatus) scopeArg;
        String text = (String) valueArg;
        TaskRunner composer = (TaskRunner) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(animatedStatus, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(text, "value");
        // Bits 3 and up of the changed flags describe the value argument. Shifting right by 3 and
        // masking with 14 moves them into the text slot, so 48 becomes 6, before the fixed flags
        // are OR-ed in.
        Texts.text(text, null, this.color, Units.sp(15), null, FontWeights.medium, null, 0L, null, new TextTransformer(3), 0L, 0, false, 0, 0, null, null, composer, ((intValue >> 3) & 14) | 199680, 0, 130514);
        return Unit.INSTANCE;
    }
}
