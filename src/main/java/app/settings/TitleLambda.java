/*
 * Replays a text composable with the captured string: kind 0 calls SetFactory.sectionTitle and any
 * other kind calls StreamUtils.labelText. changed is only cast. The target gets the stored flags
 * instead, with the lowest bit set and passed through ChangedFlags.update.
 */
package app.settings;

import app.attribution.future.SetFactory;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import streams.StreamUtils;

public final class TitleLambda implements Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    /**
     * The constructor order is text, flags, kind, so kind is the last int.
     */
    public TitleLambda(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SetFactory.sectionTitle(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                StreamUtils.labelText(this.text, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
