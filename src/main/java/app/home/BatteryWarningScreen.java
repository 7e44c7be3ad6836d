/*
 * Composable content for the battery warning on the home screen. On each call it reads the current
 * HomeUiState from uiStateFlow, takes its batteryWarning, and hands it to
 * KotlinUtils.BatteryOptimizationWarning along with two remembered callbacks: a HomeCommand built
 * from the context and view model, and a reference to HomeViewModel.onBatteryWarningDismissed.
 */
package app.home;

import H.V_2;
import H.b0_2;

import android.content.Context;

import app.util.KotlinUtils;

public final class BatteryWarningScreen implements X3.e_2 {
    public final Context context;
    public final HomeViewModel navigator;
    public final b0_2 uiStateFlow;

    public BatteryWarningScreen(final Context context, final HomeViewModel navigator, final b0_2 uiStateFlow) {
        this.context = context;
        this.navigator = navigator;
        this.uiStateFlow = uiStateFlow;
    }

    @Override
    public final Object l(Object composer, Object realComposer) {
        H.o_2 composer2 = (H.o_2) composer;
        if ((((Number) realComposer).intValue() & 3) == 2 && composer2.x()) {
            composer2.L();
            return K3.o_2.a;
        }
        // Only batteryWarning is used from the whole home state.
        BatteryOptimizationUiState batteryState = ((HomeUiState) this.uiStateFlow.getValue()).batteryWarning;
        composer2.Q(655925823);
        Context context = this.context;
        // A change in either the context or the view model forces a new HomeCommand, so it never
        // holds a stale context or view model.
        boolean haveChangedComposer = composer2.h(context);
        HomeViewModel viewModel = this.navigator;
        haveChangedComposer |= composer2.h(viewModel);
        Object haveChangedBool = composer2.G();
        V_2 obj = H.k_2.a;
        // Remember the callbacks, recreating them only when their inputs change
        if (haveChangedComposer || haveChangedBool == obj) {
            haveChangedBool = new HomeCommand(context, viewModel);
            composer2.a0(haveChangedBool);
        }
        X3.a_2 viewModelCallback = (X3.a_2) haveChangedBool;
        composer2.p(false);
        composer2.Q(655932779);
        // The dismiss callback depends only on the view model, so a change of context alone keeps
        // the cached one.
        haveChangedComposer = composer2.h(viewModel);
        haveChangedBool = composer2.G();
        if (haveChangedComposer || haveChangedBool == obj) {
            haveChangedBool = new Y.e_2(0, viewModel, HomeViewModel.class, "onBatteryWarningDismissed", "onBatteryWarningDismissed()V", 0, 8);
            composer2.a0(haveChangedBool);
        }
        Y3.f_2 composeViewModelCallback = (Y3.f_2) haveChangedBool;
        composer2.p(false);
        KotlinUtils.BatteryOptimizationWarning(batteryState, viewModelCallback, (X3.a_2) composeViewModelCallback, composer2, 0);
        return K3.o_2.a;
    }
}
