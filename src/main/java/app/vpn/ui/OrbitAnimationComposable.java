/*
 * Restartable composable lambda that redraws UiHelpers.drawOrbitAnimation with a captured colour,
 * active flag and changed flags.
 */
package app.vpn.ui;

import composer.ComposerUtils;
import composer.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.common.UiHelpers;

public final class OrbitAnimationComposable implements Function2 {
    public final long color;
    public final boolean isActive;
    public final int changedFlags;

    public OrbitAnimationComposable(int changedFlags, long color, boolean isActive) {
        this.color = color;
        this.isActive = isActive;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        TaskRunner composer = (TaskRunner) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only unboxed. updateChangedFlags receives the stored flags
        // with bit 1 set, so 2 becomes 3.
        UiHelpers.drawOrbitAnimation(this.color, this.isActive, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
