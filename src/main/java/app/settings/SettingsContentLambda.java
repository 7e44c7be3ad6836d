package app.settings;

import app.attribution.future.SetFactory;

import composition.ChangedFlags;
import composition.ComposerHandle;

import core.VoidResult;

import functions.Action0;
import functions.Action2;

/**
 * Captures the state and three callbacks so settingsContent can be called again with exactly these
 * values.
 */
public final class SettingsContentLambda implements Action2 {
    public final SettingsAuthState state;
    public final Action0 onSignIn;
    public final Action0 onSignOut;
    public final Action0 onDismiss;
    public final int changedFlags;

    public SettingsContentLambda(SettingsAuthState settingsAuthState, Action0 onSignIn, Action0 onSignOut, Action0 onDismiss, int changedFlags) {
        this.state = settingsAuthState;
        this.onSignIn = onSignIn;
        this.onSignOut = onSignOut;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).intValue();
        // Stored flags with bit 1 forced on; changed must be a non-null Integer but is otherwise
        // ignored.
        int flags = ChangedFlags.update(this.changedFlags | 1);
        SetFactory.settingsContent(this.state, this.onSignIn, this.onSignOut, this.onDismiss, composer, flags);
        return VoidResult.INSTANCE;
    }
}
