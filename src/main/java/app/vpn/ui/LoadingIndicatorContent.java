/*
 * Singleton composable body that shows a LoadingIndicator with the refresh icon, a string-resource
 * label, a modifier built with 18, and the primary text colour.
 */
package app.vpn.ui;

import material.LoadingIndicator;
import theme.AppColors;
import composer.TaskRunner;
import kotlin.Unit;
import modifier.Modifiers;
import kotlin.jvm.functions.Function2;
import composables.KotlinUtils;
import graphics.IconVector;

public final class LoadingIndicatorContent implements Function2 {
    public static final LoadingIndicatorContent instance = new LoadingIndicatorContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        TaskRunner composer = (TaskRunner) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // If the low two changed bits equal 2 and the composer reports it can skip, the body jumps
        // to the group end instead of being redrawn.
        if ((intValue & 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd();
        } else {
            IconVector refreshIcon = KotlinUtils.refreshIcon();
            String stringResource = KotlinUtils.stringResource(2131492998, composer);
            long textColor = AppColors.textPrimary;
            LoadingIndicator.show(refreshIcon, stringResource, androidx.compose.foundation.layout.c_2.f(Modifiers.INSTANCE, 18), textColor, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
