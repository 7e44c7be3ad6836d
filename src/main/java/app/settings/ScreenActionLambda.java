package app.settings;

import app.attribution.future.SetFactory;
import app.billing.ui.SubscriptionScreens;
import app.billing.ui.SubscriptionViewModel;

import composition.ChangedFlags;
import composition.ComposerHandle;

import core.VoidResult;

import functions.Action0;
import functions.Action2;

import helpers.KotlinUtils;

import modifiers.UiModifier;

import screens.ScreenState;

/**
 * first and second are untyped, and their real types depend on kind; a mismatch fails only at the
 * cast when invoked. Kinds: 0 settings screen, 1 subscription screen, 2 labeled button, 3 caption
 * text, any other the dialog host.
 */
public final class ScreenActionLambda implements Action2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Takes flags before kind, then first and second.
     */
    public ScreenActionLambda(int changedFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SetFactory.settingsScreen((Action0) this.first, (SettingsViewModel) this.second, composer, flags);
                return VoidResult.INSTANCE;
            }
            case 1: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.subscriptionScreen((Action0) this.first, (SubscriptionViewModel) this.second, composer, flags);
                return VoidResult.INSTANCE;
            }
            case 2: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                // For kind 2, second holds the label String and first the action; for kind 3,
                // first is the modifier and second the text.
                SubscriptionScreens.labeledButton((String) this.second, (Action0) this.first, composer, flags);
                return VoidResult.INSTANCE;
            }
            case 3: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.captionText((UiModifier) this.first, (String) this.second, composer, flags);
                return VoidResult.INSTANCE;
            }
            default: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                KotlinUtils.dialogHost((Action0) this.first, (ScreenState) this.second, composer, flags);
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Only builds kind 2. It takes the label first, so its argument order differs from the main
     * constructor.
     */
    public ScreenActionLambda(String second, Action0 first, int changedFlags) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
    }
}
