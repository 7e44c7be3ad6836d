/*
 * Replays one of seven argument-free content blocks, chosen by kind. From SetFactory: 0 infoBlock,
 * 1 noticeBlock and 5 footerBlock. From SubscriptionScreens: 2 introBlock, 3 detailBlock and 4
 * footerBlock. Any other kind uses StreamUtils.placeholderBlock. Unlike the other lambdas here,
 * these targets take the flags before the composer.
 */
package app.settings;

import app.attribution.future.SetFactory;
import app.billing.ui.SubscriptionScreens;

import composition.ChangedFlags;
import composition.ComposerHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import streams.StreamUtils;

public final class SettingsScreenLambda implements Function2 {
    public final int kind;
    public final int changedFlags;

    /**
     * The constructor takes flags first and kind second; swapping them selects a different block.
     */
    public SettingsScreenLambda(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                // Every branch sets the lowest bit of the stored flags and runs it through
                // ChangedFlags.update before the call, whether or not the result is kept in a
                // local.
                SetFactory.infoBlock(ChangedFlags.update(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 1:
                SetFactory.noticeBlock(ChangedFlags.update(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 2: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.introBlock(flags, composer);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SubscriptionScreens.detailBlock(flags, composer);
                return Unit.INSTANCE;
            }
            case 4:
                SubscriptionScreens.footerBlock(ChangedFlags.update(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 5:
                SetFactory.footerBlock(ChangedFlags.update(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            default:
                StreamUtils.placeholderBlock(ChangedFlags.update(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
