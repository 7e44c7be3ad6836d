/*
 * Draws the label inside a text button. j unpacks the button receiver, the composer and an int
 * flag from its three untyped arguments, then draws the text through A0_2.b. The four static
 * instances, one per variant, are shared.
 */
package app.billing.ui;

import E.A0_2;

import app.ui.theme.AppColors;

import q.P_2;

/**
 * Shared text content for the dialog buttons. The variant picks the label and style: 0 restore, 1
 * manage, 2 a fixed "OK" label, and any other value proceed.
 */
public final class TextButtonContent implements X3.f_2 {
    /**
     * Picks the branch in j. The static instances below cover 0 to 3, and any value other than 0,
     * 1 or 2 takes the default branch.
     */
    public final int variant;
    public static final TextButtonContent restoreButtonLambda = new TextButtonContent(0);
    public static final TextButtonContent manageButtonLambda = new TextButtonContent(1);
    public static final TextButtonContent okButtonLambda = new TextButtonContent(2);
    public static final TextButtonContent proceedButtonLambda = new TextButtonContent(3);

    public TextButtonContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                P_2 TextButton = (P_2) obj;
                H.o_2 composer = (H.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y3.h_2.e(TextButton, "$this$TextButton");
                // Drawing is skipped only when bits 0 and 4 of the flag read exactly 16 and
                // composer.x() is true. A flag of 16 can skip, while 17 or 0 always draws.
                if ((intValue & 17) != 16 || !composer.x()) {
                    // The text comes from a.a_2.D, drawn in AppColors.buttonText at B4.m_2.p(13),
                    // one step larger than the other sized labels.
                    A0_2.b(a.a_2.D(2131493146, composer), null, AppColors.buttonText, B4.m_2.p(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                } else {
                    composer.L();
                }
                return K3.o_2.a;
            case 1:
                P_2 TextButton2 = (P_2) obj;
                H.o_2 composer2 = (H.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Y3.h_2.e(TextButton2, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.x()) {
                    // Unlike the other labels, this one uses AppColors.accentText, at
                    // B4.m_2.p(12).
                    A0_2.b(a.a_2.D(2131493121, composer2), null, AppColors.accentText, B4.m_2.p(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                } else {
                    composer2.L();
                }
                return K3.o_2.a;
            case 2:
                P_2 TextButton3 = (P_2) obj;
                H.o_2 composer3 = (H.o_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Y3.h_2.e(TextButton3, "$this$TextButton");
                if ((intValue3 & 17) != 16 || !composer3.x()) {
                    // This literal label passes 0L in the size position. Its flag arguments, 6 and
                    // 131066, differ from the 3072 and 131058 used by the other branches.
                    A0_2.b("OK", null, AppColors.buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131066);
                } else {
                    composer3.L();
                }
                return K3.o_2.a;
            default:
                P_2 TextButton4 = (P_2) obj;
                H.o_2 composer4 = (H.o_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Y3.h_2.e(TextButton4, "$this$TextButton");
                if ((intValue4 & 17) != 16 || !composer4.x()) {
                    // The default label is drawn in AppColors.buttonText at B4.m_2.p(12).
                    A0_2.b(a.a_2.D(2131493130, composer4), null, AppColors.buttonText, B4.m_2.p(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3072, 0, 131058);
                } else {
                    composer4.L();
                }
                return K3.o_2.a;
        }
    }
}
