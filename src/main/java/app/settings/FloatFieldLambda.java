/*
 * Replays a SetFactory.sizedSpacer call with the modifier and size it captured. changed is only
 * cast to Integer. The stored changedFlags, with its lowest bit set and passed through
 * ChangedFlags.update, goes in its place, and defaultFlags is passed unchanged.
 */
package app.settings;

import app.attribution.future.SetFactory;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import modifiers.UiModifier;

public final class FloatFieldLambda implements Function2 {
    public final UiModifier modifier;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public FloatFieldLambda(UiModifier modifier, float size, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).getClass();
        int flags = ChangedFlags.update(this.changedFlags | 1);
        SetFactory.sizedSpacer(this.modifier, this.size, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
