/*
 * Builds a P.b_2 holder around each TextButtonContent singleton and around BannerContent.INSTANCE
 * once, during class initialization, each with its own fixed integer and false. The fields are
 * final, so every read returns the same holder.
 */
package app.billing.ui;

public abstract class ButtonLambdas {
    public static final P.b_2 restoreButtonStyle;
    public static final P.b_2 manageButtonStyle;
    public static final P.b_2 okButtonStyle;
    public static final P.b_2 bannerStyle;
    public static final P.b_2 proceedButtonStyle;

    static {
        restoreButtonStyle = new P.b_2(-1384168459, TextButtonContent.restoreButtonLambda, false);
        manageButtonStyle = new P.b_2(-967488418, TextButtonContent.manageButtonLambda, false);
        okButtonStyle = new P.b_2(1169925748, TextButtonContent.okButtonLambda, false);
        bannerStyle = new P.b_2(1975847581, BannerContent.INSTANCE, false);
        proceedButtonStyle = new P.b_2(1450887091, TextButtonContent.proceedButtonLambda, false);
    }
}
