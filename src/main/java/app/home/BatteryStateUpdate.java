/*
 * Coroutine step that merges the latest home screen state with the latest battery warning state
 * into one new HomeUiState. j receives both values, stores them in a fresh instance and runs e at
 * once, which returns the copy.
 */
package app.home;

import app.util.KotlinUtils;

public final class BatteryStateUpdate extends Q3.i_2 implements X3.f_2 {
    public HomeUiState vpnState;
    public BatteryOptimizationUiState batteryState;

    public BatteryStateUpdate(int arity, O3.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object e(Object continuation) {
        KotlinUtils.throwOnFailure(continuation);
        return HomeUiState.copy(vpnState, null, null, 0L, null, batteryState, 511);
    }

    @Override
    public final Object j(Object state, Object battery, Object continuation) {
        HomeUiState stateCasted = (HomeUiState) state;
        BatteryOptimizationUiState batteryCasted = (BatteryOptimizationUiState) battery;
        O3.d_2 continuationCasted = (O3.d_2) continuation;
        // Arity 3 covers the two inputs plus the continuation, and a new object per pair means no
        // fields are shared between calls.
        BatteryStateUpdate update = new BatteryStateUpdate(3, continuationCasted);
        update.vpnState = stateCasted;
        update.batteryState = batteryCasted;
        return update.e(K3.o_2.a);
    }
}
