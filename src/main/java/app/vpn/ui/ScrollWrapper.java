package app.vpn.ui;

import composer.ComposerUtils;
import composer.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.common.UiHelpers;

/**
 * Kind 0 restarts drawRingsAnimation, and any other kind restarts drawGlowAnimation, both with the
 * stored colour value. The constructor order is flags, kind, value.
 */
public final class ScrollWrapper implements Function2 {
    public final int kind;
    public final long value;
    public final int flags;

    public ScrollWrapper(int flags, int kind, long value) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        TaskRunner composer = (TaskRunner) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                UiHelpers.drawRingsAnimation(this.value, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                UiHelpers.drawGlowAnimation(this.value, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
