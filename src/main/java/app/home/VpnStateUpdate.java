package app.home;

import app.health.HealthLevel;
import app.util.KotlinUtils;

import java.io.Serializable;

public final class VpnStateUpdate extends Q3.i_2 implements X3.i_2 {
    public HomeUiState vpnState;
    public HealthLevel connectionInfo;
    public Long startedAt;
    public long uptime;
    public Integer errorCode;

    public VpnStateUpdate(O3.d_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object e(Object continuationBase) {
        KotlinUtils.throwOnFailure(continuationBase);
        // Returns a copy of vpnState carrying the five collected values; the battery state is
        // passed as null.
        return HomeUiState.copy(vpnState, connectionInfo, startedAt, uptime, errorCode, null, 543);
    }

    @Override
    public final Object h(Object state, Object health, Object startedAt, Object elapsed, Object error, Serializable continuationBase) {
        HomeUiState stateCasted = (HomeUiState) state;
        HealthLevel healthCasted = (HealthLevel) health;
        Long startedAtCasted = (Long) startedAt;
        long uptime = ((Number) elapsed).longValue();
        Integer errorCasted = (Integer) error;
        O3.d_2 continuationCasted = (O3.d_2) continuationBase;
        VpnStateUpdate update = new VpnStateUpdate(continuationCasted);
        update.vpnState = stateCasted;
        update.connectionInfo = healthCasted;
        update.startedAt = startedAtCasted;
        update.uptime = uptime;
        update.errorCode = errorCasted;
        return update.e(K3.o_2.a);
    }
}
