/*
 * Replays one of four header or bar composables around a stored Function0, chosen by kind: 0
 * backHeader, 1 actionHeader, 2 topBar, and any other value actionBar. Only the target changes
 * between branches. Each gets the callback, the composer and the stored flags with the lowest bit
 * set, after ChangedFlags.update.
 */
package app.settings;

import app.attribution.future.SetFactory;
import app.billing.ui.SubscriptionScreens;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import streams.StreamUtils;

public final class ScreenSectionLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int changedFlags;

    /**
     * The order is content, flags, kind. For example, (onBack, 0, 1) leads to actionHeader.
     */
    public ScreenSectionLambda(Function0 content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        // The intValue call that follows only forces the Integer cast, so a changed argument of
        // any other type throws.
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SetFactory.backHeader(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SetFactory.actionHeader(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.topBar(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                StreamUtils.actionBar(this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
