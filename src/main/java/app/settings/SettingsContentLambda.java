/*
 * Replays SetFactory.settingsContent with the auth state and the three Function0 callbacks it
 * captured. changed only has to be an Integer. What is passed on is the stored changedFlags with
 * its lowest bit set, after ChangedFlags.update.
 */
package app.settings;

import app.attribution.future.SetFactory;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public final SettingsAuthState state;
    public final Function0 onSignIn;
    public final Function0 onSignOut;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * The callbacks are kept in the order settingsContent takes them: sign-in, sign-out, then
     * dismiss.
     */
    public SettingsContentLambda(SettingsAuthState settingsAuthState, Function0 onSignIn, Function0 onSignOut, Function0 onDismiss, int changedFlags) {
        this.state = settingsAuthState;
        this.onSignIn = onSignIn;
        this.onSignOut = onSignOut;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).intValue();
        int flags = ChangedFlags.update(this.changedFlags | 1);
        SetFactory.settingsContent(this.state, this.onSignIn, this.onSignOut, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
