/*
 * Composable lambda that replays UiHelpers.drawProgressAnimation with a captured colour, alpha and
 * changed flags when the composer restarts it.
 */
package app.vpn.ui;

import composer.ComposerUtils;
import composer.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.common.UiHelpers;

/**
 * Restarts drawProgressAnimation with the stored colour and alpha. Both kind branches pass
 * identical arguments.
 */
public final class AlphaWrapper implements Function2 {
    public final int kind;
    public final long color;
    public final float alpha;
    public final int flags;

    /**
     * kind only picks a switch branch and does not change the output, so any value works.
     */
    public AlphaWrapper(long color, float alpha, int flags, int kind) {
        this.kind = kind;
        this.color = color;
        this.alpha = alpha;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        TaskRunner composer = (TaskRunner) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                UiHelpers.drawProgressAnimation(this.color, this.alpha, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                UiHelpers.drawProgressAnimation(this.color, this.alpha, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
