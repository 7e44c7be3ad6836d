/*
 * Restartable composable lambda that calls one of five UI functions again with three captured
 * values and stored changed flags. kind 0 draws an info row, 1 a status section, 2 a title through
 * SetFactory.showTitle, 3 the home actions, and any other value the battery-optimisation banner.
 * The second and third constructors fix kind at 1 and 2, and the general constructor serves the
 * rest. first, second and third are untyped, so each branch casts them, and a mismatch with kind
 * surfaces as ClassCastException in invoke.
 */
package app.vpn.ui;

import app.health.ConnectionState;
import composer.ComposerUtils;
import composer.TaskRunner;
import kotlin.Unit;
import lambda.ComposableBlock;
import modifier.ModifierChain;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import composables.KotlinUtils;
import app.attribution.future.SetFactory;
import graphics.IconVector;
import shared.Util;
import info.InfoRow;
import app.home.BatteryOptimizationUiState;
import app.home.HomeViewModel;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Arguments arrive as first, third, second rather than in field order, so a caller building
     * kind 0 passes the two strings first and the ModifierChain last.
     */
    public ComposableWrapper(Object first, Object third, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    public ComposableWrapper(ConnectionState connectionState, ModifierChain modifierChain, ComposableBlock content, int flags) {
        this.kind = 1;
        this.first = connectionState;
        this.second = modifierChain;
        this.third = content;
        this.flags = flags;
    }

    /**
     * The icon goes into third and the title into first, matching the casts in the kind 2 branch.
     */
    public ComposableWrapper(IconVector icon, String title, Function0 onClick, int flags) {
        this.kind = 2;
        this.third = icon;
        this.first = title;
        this.second = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        TaskRunner composer;
        switch (this.kind) {
            case 0:
                composer = (TaskRunner) composerArg;
                ((Integer) changedArg).getClass();
                String str = (String) this.first;
                String str2 = (String) this.third;
                InfoRow.infoRow(str, str2, (ModifierChain) this.second, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (TaskRunner) composerArg;
                ((Integer) changedArg).getClass();
                ConnectionState connectionState = (ConnectionState) this.first;
                ComposableBlock composableBlock = (ComposableBlock) this.third;
                Util.statusSection(connectionState, (ModifierChain) this.second, composableBlock, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                composer = (TaskRunner) composerArg;
                ((Integer) changedArg).intValue();
                IconVector icon = (IconVector) this.third;
                String str3 = (String) this.first;
                Function0 onClick = (Function0) this.second;
                SetFactory.showTitle(icon, str3, onClick, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                composer = (TaskRunner) composerArg;
                ((Integer) changedArg).getClass();
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.third;
                // For kind 3 the two action callbacks sit in first and third, while second holds
                // the HomeViewModel.
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                KotlinUtils.homeActions(firstAction, secondAction, homeViewModel, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                composer = (TaskRunner) composerArg;
                ((Integer) changedArg).intValue();
                BatteryOptimizationUiState batteryOptimizationUiState = (BatteryOptimizationUiState) this.first;
                // The banner's first callback comes from third and its second from second.
                Function0 bannerFirstAction = (Function0) this.third;
                Function0 bannerSecondAction = (Function0) this.second;
                KotlinUtils.batteryBanner(batteryOptimizationUiState, bannerFirstAction, bannerSecondAction, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
