/*
 * Draws one of two fixed dialog button labels when the composer invokes it. kind 0, used by
 * closeInstance, shows the close string in titleColor with the strong weight. Any other kind, such
 * as retryInstance, shows the retry string in mutedColor.
 */
package app.settings;

import com.drarirel.app.R;

import composition.ComposerHandle;

import kotlin.Unit;

import fonts.Weights;

import kotlin.jvm.functions.Function2;

import helpers.KotlinUtils;

import theme.Palette;

import widgets.Texts;

public final class ButtonLambda implements Function2 {
    /**
     * One shared instance per label, which ComposableSingletons reuses instead of building new
     * objects.
     */
    public static final ButtonLambda closeInstance = new ButtonLambda(0);
    public static final ButtonLambda retryInstance = new ButtonLambda(1);
    public final int kind;

    public ButtonLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changedFlags = ((Number) changed).intValue();
        switch (kind) {
            case 0:
                // Drawing is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping. For example, changed 6 (low bits 2) on a skipping
                // composer calls skipGroup, while changed 5 (low bits 1) always draws.
                if ((changedFlags & 3) != 2 || !composer.isSkipping()) {
                    Texts.text(KotlinUtils.resourceString(R.string.close, composer), null, Palette.titleColor, 0L, null, Weights.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                    break;
                } else {
                    composer.skipGroup();
                    break;
                }
            default:
                if ((changedFlags & 3) != 2 || !composer.isSkipping()) {
                    Texts.text(KotlinUtils.resourceString(R.string.retry, composer), null, Palette.mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    break;
                } else {
                    composer.skipGroup();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
