/*
 * Coroutine step that merges the home screen state with tunnel health readings: health level,
 * latency, time of the last health check and reconnect countdown. h unpacks the five values,
 * stores them in a fresh instance and runs e at once, which returns a copy of the state carrying
 * them.
 */
package app.home;

import app.health.HealthLevel;
import app.util.KotlinUtils;

import java.io.Serializable;

public final class VpnStateUpdate extends Q3.i_2 implements X3.i_2 {
    public HomeUiState vpnState;
    public HealthLevel tunnelHealth;
    public Long healthLatencyMs;
    public long lastHealthCheckMs;
    public Integer reconnectCountdownSec;

    public VpnStateUpdate(O3.d_2 continuation) {
        // Arity 6 covers the five inputs plus the continuation.
        super(6, continuation);
    }

    @Override
    public final Object e(Object continuationBase) {
        KotlinUtils.throwOnFailure(continuationBase);
        return HomeUiState.copy(vpnState, tunnelHealth, healthLatencyMs, lastHealthCheckMs, reconnectCountdownSec, null, 543);
    }

    @Override
    public final Object h(Object state, Object health, Object latency, Object lastCheck, Object countdown, Serializable continuationBase) {
        HomeUiState stateCasted = (HomeUiState) state;
        HealthLevel healthCasted = (HealthLevel) health;
        Long latencyCasted = (Long) latency;
        // Accepted as any Number and narrowed to long, while latency and countdown stay boxed so
        // they may be null.
        long lastCheckMs = ((Number) lastCheck).longValue();
        Integer countdownCasted = (Integer) countdown;
        O3.d_2 continuationCasted = (O3.d_2) continuationBase;
        VpnStateUpdate update = new VpnStateUpdate(continuationCasted);
        update.vpnState = stateCasted;
        update.tunnelHealth = healthCasted;
        update.healthLatencyMs = latencyCasted;
        update.lastHealthCheckMs = lastCheckMs;
        update.reconnectCountdownSec = countdownCasted;
        return update.e(K3.o_2.a);
    }
}
