/*
 * Draws one of three fixed button labels inside a row scope. kind 0 shows the sign_out string in a
 * fixed ARGB color, kind 1 shows the cancel string in mutedColor, and any other kind shows the
 * literal OK in accentColor. The row scope is only checked for null and is otherwise unused.
 */
package app.settings;

import com.drarirel.app.R;

import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import graphics.Colors;

import helpers.KotlinUtils;

import layout.RowArea;

import theme.Palette;

import widgets.Texts;

public final class TextButtonLambda implements Function3 {
    /**
     * Shared instances that ComposableSingletons references, one per label.
     */
    public static final TextButtonLambda signOutInstance = new TextButtonLambda(0);
    public static final TextButtonLambda cancelInstance = new TextButtonLambda(1);
    public static final TextButtonLambda okInstance = new TextButtonLambda(2);
    public final int kind;

    public TextButtonLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        int kind = this.kind;
        RowArea rowScope = (RowArea) scope;
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changedFlags = ((Number) changed).intValue();
        // rowScope.getClass() throws if scope is null. The skip test below needs bit 16 set and
        // bit 1 clear in changed. So 16 or 48 skip on a skipping composer, while 17 always draws.
        rowScope.getClass();
        // Nothing changed, so the text is not recomposed.
        if ((changedFlags & 17) == 16 && composer.isSkipping()) {
            composer.skipGroup();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                Texts.text(KotlinUtils.resourceString(R.string.sign_out, composer), null, Colors.fromArgb(4294922834L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                return Unit.INSTANCE;
            case 1:
                Texts.text(KotlinUtils.resourceString(R.string.cancel, composer), null, Palette.mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                return Unit.INSTANCE;
            default:
                // The OK label is a string literal rather than a resource, so it is the same in
                // every locale.
                Texts.text("OK", null, Palette.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return Unit.INSTANCE;
        }
    }
}
