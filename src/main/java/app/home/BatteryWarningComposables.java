/*
 * Icon content for the battery warning, with one class serving two slots chosen by index: 0 draws
 * the title icon and any other index draws the body icon. Each branch either skips or draws a
 * tinted icon whose content description comes from a string resource, then returns the unit value.
 */
package app.home;

import app.theme.AppColors;
import app.util.KotlinUtils;

import com.drarirel.app.R;

public final class BatteryWarningComposables implements X3.e_2 {
    public static final BatteryWarningComposables TITLE_ICON = new BatteryWarningComposables(0);
    public static final BatteryWarningComposables BODY_ICON = new BatteryWarningComposables(1);
    /**
     * Set once at construction; it is the only thing that decides which branch l takes.
     */
    public final int index;

    public BatteryWarningComposables(int index) {
        this.index = index;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        switch(index) {
            case 0 -> {
                H.o_2 composer = (H.o_2) arg1;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) arg2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The title icon comes from KotlinUtils and is drawn at size 18 with the title
                    // tint.
                    g0.f_2 icon = KotlinUtils.batteryWarningIcon();
                    String description = KotlinUtils.stringResource(R.string.battery_warning_title, composer);
                    long tint = AppColors.titleIconTint;
                    E.H_2.a(icon, description, androidx.compose.foundation.layout.c_2.f(T.l_2.a, 18), tint, composer, 384, 0);
                }
                return K3.o_2.a;
            }
            default -> {
                H.o_2 composer = (H.o_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The body branch mirrors the title branch but uses a different icon source,
                    // the body string, the body tint and size 16.
                    g0.f_2 icon = X1.b_2.r();
                    String description = KotlinUtils.stringResource(R.string.battery_warning_body, composer);
                    long tint = AppColors.bodyIconTint;
                    E.H_2.a(icon, description, androidx.compose.foundation.layout.c_2.f(T.l_2.a, 16), tint, composer, 384, 0);
                }
                return K3.o_2.a;
            }
        }
    }
}
