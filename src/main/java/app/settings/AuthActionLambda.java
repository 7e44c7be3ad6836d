/*
 * Holds the arguments of one SetFactory.settingRow call and replays that call each time it is
 * invoked with a composer. The incoming changed value is only cast to Integer, which throws for
 * any other type, and is otherwise ignored. In its place the stored changedFlags, with its lowest
 * bit set and passed through ChangedFlags.update, is used, and defaultFlags is passed unchanged.
 */
package app.settings;

import app.attribution.future.SetFactory;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifiers.UiModifier;

public final class AuthActionLambda implements Function2 {
    public final UiModifier modifier;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    public AuthActionLambda(UiModifier modifier, String label, String description, boolean enabled, Function1 onClick, boolean visible, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).getClass();
        // Setting the lowest bit turns, for example, stored flags 6 into 7 before update.
        int flags = ChangedFlags.update(this.changedFlags | 1);
        SetFactory.settingRow(this.modifier, this.label, this.description, this.enabled, this.onClick, this.visible, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
