/*
 * Replays one of five wrapper composables around a stored ComposableBlock, chosen by kind: 0
 * sectionCard, 1 Theme.apply, 2 Containers.panel, 3 Containers.card, and any other value
 * KotlinUtils.appSurface. Every branch passes the same block, the composer and the stored flags
 * with the lowest bit set after ChangedFlags.update, so only the target differs.
 */
package app.settings;

import app.attribution.future.SetFactory;

import composition.ChangedFlags;
import composition.ComposerHandle;

import containers.Containers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import helpers.KotlinUtils;

import lambdas.ComposableBlock;

import theme.Theme;

public final class ComponentLambda implements Function2 {
    public final int kind;
    public final ComposableBlock lambda;
    public final int changedFlags;

    /**
     * The parameter order is block, flags, kind, while the fields list kind first. Swapping the
     * two ints at a call site selects a different wrapper.
     */
    public ComponentLambda(ComposableBlock lambda, int changedFlags, int kind) {
        this.kind = kind;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        // The cast that follows requires changed to be an Integer, though its value is never used.
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                SetFactory.sectionCard(this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                Theme.apply(this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                Containers.panel(this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                Containers.card(this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangedFlags.update(this.changedFlags | 1);
                KotlinUtils.appSurface(this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
