/*
 * Holds a snapshot of the home screen in ten final fields: connection, an optional error resource,
 * debug info, the chosen protocol, the preparing flag, tunnel health, latency, last check time,
 * reconnect countdown and the battery warning. The full constructor sets all ten. The masked
 * constructor takes the first five from its arguments or from defaults, and always gives the last
 * five fixed defaults. copy always keeps the first five and takes each of the last five from
 * either the old state or its arguments, according to its mask bit. equals and hashCode cover all
 * ten fields.
 */
package app.home;

import app.health.ConnectionState;
import app.health.HealthLevel;
import app.health.VpnDebugInfo;
import app.health.VpnProtocol;

import com.google.android.gms.internal.measurement.N_2;

public final class HomeUiState {
    public final ConnectionState connection;
    /**
     * Nullable string resource id. HomeContent shows it unless the id is in its exclusion set, and
     * it takes priority there over the marker-based message.
     */
    public final Integer errorMessageRes;
    public final VpnDebugInfo debugInfo;
    public final VpnProtocol selectedProtocol;
    public final boolean preparingConfig;
    public final HealthLevel tunnelHealth;
    /**
     * May be null. hashCode counts null as 0, and HomeContent passes null through to the health
     * row.
     */
    public final Long healthLatencyMs;
    public final long lastHealthCheckMs;
    /**
     * May be null. It takes part in equals, hashCode and toString.
     */
    public final Integer reconnectCountdownSec;
    public final BatteryOptimizationUiState batteryWarning;

    public HomeUiState(ConnectionState connectionState, Integer errorMessageRes, VpnDebugInfo debugInfo, VpnProtocol selectedProtocol, boolean preparingConfig, HealthLevel tunnelHealth, Long healthLatencyMs, long lastHealthCheckMs, Integer reconnectCountdownSec, BatteryOptimizationUiState batteryWarning) {
        this.connection = connectionState;
        this.errorMessageRes = errorMessageRes;
        this.debugInfo = debugInfo;
        this.selectedProtocol = selectedProtocol;
        this.preparingConfig = preparingConfig;
        this.tunnelHealth = tunnelHealth;
        this.healthLatencyMs = healthLatencyMs;
        this.lastHealthCheckMs = lastHealthCheckMs;
        this.reconnectCountdownSec = reconnectCountdownSec;
        this.batteryWarning = batteryWarning;
    }

    // Set bits in mask select the default value instead of the given argument.
    public HomeUiState(ConnectionState connectionState, Integer errorMessageRes, VpnDebugInfo vpnDebugInfo, VpnProtocol vpnProtocol, boolean preparingConfig, int mask) {
        // Mask bits 1, 2, 4, 8 and 16 map to the first five parameters in order. Example: mask 31
        // yields Disconnected, a null error, a new VpnDebugInfo, WireGuard and false. Whatever the
        // mask, the remaining fields get HealthLevel.Unknown, null latency, 0, a null countdown
        // and a fixed BatteryOptimizationUiState.
        this((mask & 1) != 0 ? ConnectionState.Disconnected : connectionState, (mask & 2) != 0 ? null : errorMessageRes, (mask & 4) != 0 ? new VpnDebugInfo() : vpnDebugInfo, (mask & 8) != 0 ? VpnProtocol.WireGuard : vpnProtocol, (mask & 16) != 0 ? false : preparingConfig, HealthLevel.Unknown, null, 0L, null, new BatteryOptimizationUiState(false, "Android", false, false));
    }

    // Copies the state; set bits in mask keep the original value of the matching field.
    public static HomeUiState copy(HomeUiState homeUiState, HealthLevel healthLevel, Long healthLatencyMs, long lastHealthCheckMs, Integer reconnectCountdownSec, BatteryOptimizationUiState batteryOptimizationUiState, int mask) {
        ConnectionState connection = homeUiState.connection;
        Integer errorMessageRes = homeUiState.errorMessageRes;
        VpnDebugInfo debugInfo = homeUiState.debugInfo;
        VpnProtocol selectedProtocol = homeUiState.selectedProtocol;
        boolean preparingConfig = homeUiState.preparingConfig;
        // Only bits 32 through 512 matter here, and bits 1 to 16 have no effect. Example: mask 160
        // (32 plus 128) keeps tunnelHealth and lastHealthCheckMs from the old state, while
        // latency, countdown and battery warning come from the arguments.
        HealthLevel tunnelHealth = (mask & 32) != 0 ? homeUiState.tunnelHealth : healthLevel;
        Long latency = (mask & 64) != 0 ? homeUiState.healthLatencyMs : healthLatencyMs;
        long lastCheck = (mask & 128) != 0 ? homeUiState.lastHealthCheckMs : lastHealthCheckMs;
        Integer countdown = (mask & 256) != 0 ? homeUiState.reconnectCountdownSec : reconnectCountdownSec;
        BatteryOptimizationUiState batteryWarning = (mask & 512) != 0 ? homeUiState.batteryWarning : batteryOptimizationUiState;
        return new HomeUiState(connection, errorMessageRes, debugInfo, selectedProtocol, preparingConfig, tunnelHealth, latency, lastCheck, countdown, batteryWarning);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) obj;
        // The enum fields and primitives are compared directly. The nullable and object fields go
        // through Y3.h_2.a.
        if (this.connection != homeUiState.connection) {
            return false;
        }
        if (!Y3.h_2.a(this.errorMessageRes, homeUiState.errorMessageRes)) {
            return false;
        }
        if (!Y3.h_2.a(this.debugInfo, homeUiState.debugInfo)) {
            return false;
        }
        if (this.selectedProtocol != homeUiState.selectedProtocol) {
            return false;
        }
        if (this.preparingConfig != homeUiState.preparingConfig) {
            return false;
        }
        if (this.tunnelHealth != homeUiState.tunnelHealth) {
            return false;
        }
        if (!Y3.h_2.a(this.healthLatencyMs, homeUiState.healthLatencyMs)) {
            return false;
        }
        if (this.lastHealthCheckMs != homeUiState.lastHealthCheckMs) {
            return false;
        }
        if (!Y3.h_2.a(this.reconnectCountdownSec, homeUiState.reconnectCountdownSec)) {
            return false;
        }
        if (!Y3.h_2.a(this.batteryWarning, homeUiState.batteryWarning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31, and the boolean and the
        // long are mixed in through N_2.g and N_2.f. A null error id, latency or countdown adds 0.
        // connection, debugInfo, selectedProtocol, tunnelHealth and batteryWarning must be
        // non-null, or this throws NullPointerException.
        int result = this.connection.hashCode() * 31;
        Integer errorRes = this.errorMessageRes;
        Long latency = this.healthLatencyMs;
        int partial = N_2.f((((this.tunnelHealth.hashCode() + N_2.g((this.selectedProtocol.hashCode() + ((this.debugInfo.hashCode() + ((result + (errorRes == null ? 0 : errorRes.hashCode())) * 31)) * 31)) * 31, 31, this.preparingConfig)) * 31) + (latency == null ? 0 : latency.hashCode())) * 31, 31, this.lastHealthCheckMs);
        Integer countdown = this.reconnectCountdownSec;
        return this.batteryWarning.hashCode() + ((partial + (countdown != null ? countdown.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeUiState(connection=" + this.connection + ", errorMessageRes=" + this.errorMessageRes + ", debugInfo=" + this.debugInfo + ", selectedProtocol=" + this.selectedProtocol + ", preparingConfig=" + this.preparingConfig + ", tunnelHealth=" + this.tunnelHealth + ", healthLatencyMs=" + this.healthLatencyMs + ", lastHealthCheckMs=" + this.lastHealthCheckMs + ", reconnectCountdownSec=" + this.reconnectCountdownSec + ", batteryWarning=" + this.batteryWarning + ")";
    }
}
