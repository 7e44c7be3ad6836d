/*
 * Stateless AnimatedContent body, shared through instance, that renders each animated String as 12
 * sp text in AppColors.textPrimary with no font weight override.
 */
package app.vpn.ui;

import units.Units;
import material.Texts;
import theme.AppColors;
import composer.TaskRunner;
import kotlin.Unit;
import style.TextTransformer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import animation.SubscriptionStatus;

public final class AnimatedTextContent implements Function4 {
    public static final AnimatedTextContent instance = new AnimatedTextContent();

    @Override
    public final Object invoke(Object scopeArg, Object valueArg, Object composerArg, Object changedArg) {
        SubscriptionStatus animatedStatus = (SubscriptionStatus) scopeArg;
        String text = (String) valueArg;
        TaskRunner composer = (TaskRunner) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(animatedStatus, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(text, "value");
        // As in the coloured variant, the value's changed bits are shifted down by 3 and masked
        // with 14 to line up with the text parameter; only the fixed flags and the default mask
        // differ.
        Texts.text(text, null, AppColors.textPrimary, Units.sp(12), null, null, null, 0L, null, new TextTransformer(3), 0L, 0, false, 0, 0, null, null, composer, ((intValue >> 3) & 14) | 3072, 0, 130546);
        return Unit.INSTANCE;
    }
}
