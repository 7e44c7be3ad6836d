/*
 * A stateless singleton that draws one tinted icon, labelled with text from a.a_2.D, each time l
 * runs.
 */
package app.billing.ui;

import E.H_2;

import app.ui.theme.AppColors;

public final class BannerContent implements X3.e_2 {
    public static final BannerContent INSTANCE = new BannerContent();

    @Override
    public final Object l(Object obj, Object obj2) {
        H.o_2 composer = (H.o_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two bits of the flag equal 2 and composer.x()
        // returns true. For a flag of 6, 6 & 3 is 2, so composer.x() decides.
        if ((intValue & 3) != 2 || !composer.x()) {
            g0.f_2 icon = X1.b_2.r();
            String text = a.a_2.D(2131493111, composer);
            long tint = AppColors.iconTint;
            H_2.a(icon, text, androidx.compose.foundation.layout.c_2.f(T.l_2.a, 20), tint, composer, 384, 0);
        } else {
            composer.L();
        }
        return K3.o_2.a;
    }
}
