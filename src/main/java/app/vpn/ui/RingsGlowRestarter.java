/*
 * When invoked with a composer and a changed value, it casts the composer to TaskRunner. It then
 * calls the UiHelpers animation chosen by kind, passing the stored colour and flags, and returns
 * Unit.
 */
package app.vpn.ui;

import composer.ComposerUtils;
import composer.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.common.UiHelpers;

/**
 * Kind 0 restarts drawRingsAnimation, and any other kind restarts drawGlowAnimation, both with the
 * stored colour. The constructor order is flags, kind, colour.
 */
public final class RingsGlowRestarter implements Function2 {
    public final int kind;
    public final long color;
    public final int flags;

    public RingsGlowRestarter(int flags, int kind, long color) {
        this.kind = kind;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a TaskRunner, or the cast throws ClassCastException.
        TaskRunner composer = (TaskRunner) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // The lowest bit of the stored flags is set before updateChangedFlags; e.g. flags
                // 6 become 7, while flags 7 stay 7.
                UiHelpers.drawRingsAnimation(this.color, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                UiHelpers.drawGlowAnimation(this.color, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
