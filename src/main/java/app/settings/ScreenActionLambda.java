/*
 * Replays one of five screen-level composables, chosen by kind, with first and second cast to
 * whatever that target expects. kind 0 calls settingsScreen and kind 1 calls subscriptionScreen,
 * each with a Function0 and a view model. kind 2 calls labeledButton, kind 3 calls captionText,
 * and any other value calls dialogHost. Every branch passes the stored flags with the lowest bit
 * set, after ChangedFlags.update.
 */
package app.settings;

import app.attribution.future.SetFactory;
import app.billing.ui.SubscriptionScreens;
import app.billing.ui.SubscriptionViewModel;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import helpers.KotlinUtils;

import modifiers.UiModifier;

import screens.ScreenState;

public final class ScreenActionLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Callers must pair kind with matching objects. For kind 0, first must be a Function0 and
     * second a SettingsViewModel, otherwise the cast in invoke throws.
     */
    public ScreenActionLambda(int changedFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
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
                SetFactory.settingsScreen((Function0) this.first, (SettingsViewModel) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.subscriptionScreen((Function0) this.first, (SubscriptionViewModel) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                // Here second is the label and first the action, which is the order labeledButton
                // takes them.
                SubscriptionScreens.labeledButton((String) this.second, (Function0) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.captionText((UiModifier) this.first, (String) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                KotlinUtils.dialogHost((Function0) this.first, (ScreenState) this.second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for kind 2 that takes the label first. It fills the same fields the general
     * constructor would for kind 2.
     */
    public ScreenActionLambda(String second, Function0 first, int changedFlags) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
    }
}
