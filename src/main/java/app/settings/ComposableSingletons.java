/*
 * Holds shared ComposableBlock constants, each pairing a fixed integer key with a label-drawing
 * lambda and false. unauthenticatedLambda draws sign_out, signingInLambda draws cancel,
 * dialogLambda draws close, warningLambda draws retry, and okLambda draws the literal OK.
 * iconContent wraps an inline lambda instead of a shared instance.
 */
package app.settings;

import lambdas.ComposableBlock;

public abstract class ComposableSingletons {
    /**
     * These are static, so each is built once, when the class is first used, and shared by every
     * caller.
     */
    public static final ComposableBlock unauthenticatedLambda = new ComposableBlock(-1872953156, TextButtonLambda.signOutInstance, false);
    public static final ComposableBlock signingInLambda = new ComposableBlock(-1841316034, TextButtonLambda.cancelInstance, false);
    public static final ComposableBlock dialogLambda = new ComposableBlock(-1343444989, ButtonLambda.closeInstance, false);
    public static final ComposableBlock warningLambda = new ComposableBlock(819857220, ButtonLambda.retryInstance, false);
    public static final ComposableBlock okLambda = new ComposableBlock(-1007870424, TextButtonLambda.okInstance, false);
    // The delete-account label (the settings icon button and its dialog's confirm).
    public static final ComposableBlock iconContent = new ComposableBlock(562702062, (X3.e_2) (composer, changed) -> {
        compose.Ui.text(composer, compose.Ui.string(composer, com.drarirel.app.R.string.settings_delete_account), null);
        return kotlin.Unit.INSTANCE;
    }, false);
}
