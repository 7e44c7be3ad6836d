/*
 * Holds the health of a running tunnel as StateFlows for level, last check time and latency, plus
 * streak counters, and turns each HealthCheckResult into a level. The loop and checkHealth both
 * run a ConnectivityProbe, write time and latency, then call recordResult. start launches the loop
 * only when connected and not already running. stop cancels it and resets everything to Unknown.
 * The extra getters and delegated properties expose the same flows and counters under other names.
 */
package app.health

import android.util.Log
import app.settings.ProbeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drarirel.app.vpn.DrariRelService
import reporting.DiagnosticsReporter
import v1.AppContext

private const val TAG = "VpnHealthMonitor"

class VpnHealthMonitor(
    val context: AppContext,
    val statsSource: ProbeState,
) {
    val state = MutableStateFlow(HealthLevel.Unknown)
    val stateFlow: StateFlow<HealthLevel> = state.asStateFlow()

    val lastCheckTime = MutableStateFlow(0L)
    val lastCheckTimeFlow: StateFlow<Long> = lastCheckTime.asStateFlow()

    val latency = MutableStateFlow<Long?>(null)
    val latencyFlow: StateFlow<Long?> = latency.asStateFlow()

    /**
     * Kept so that start can refuse a second loop and stop can cancel the running one.
     */
    var monitorJob: Job? = null
    /**
     * Streak counters; each result resets one to zero and increments the other, and the loop reads
     * consecutiveSuccesses to pick its interval.
     */
    @Volatile var consecutiveFailures = 0
    @Volatile var consecutiveSuccesses = 0
    @Volatile var lastDeadAlertMs = 0L
    /**
     * Reading or setting this goes straight through to lastCheckTime, so a write emits to its
     * collectors.
     */
    var lastCheckMs: Long
        get() = lastCheckTime.value
        set(value) { lastCheckTime.value = value }

    /** The names Home and its handlers read the same state under. */
    val scope get() = context
    val mutableStateFlow get() = state
    val healthStatus get() = stateFlow
    val latencyMs get() = latencyFlow
    val lastCheckTimeMs get() = lastCheckTimeFlow
    fun getStatusFlow(): StateFlow<HealthLevel> = stateFlow
    /**
     * Delegates to the counter property, so reads and writes here change consecutiveFailures
     * itself.
     */
    var failureCount by ::consecutiveFailures
    var successCount by ::consecutiveSuccesses

    /** The periodic loop; runs until its job is cancelled. */
    suspend fun runHealthChecks() = HealthMonitorLoop(this).run()

    /** Resumes monitoring a tunnel that is already up (app restart while the service runs). */
    fun start() {
        if (monitorJob?.isActive == true) return
        if (DrariRelService.connectionState.value != ConnectionState.Connected) return
        monitorJob = scope.launch { runHealthChecks() }
    }

    fun release() = stop()
    /**
     * Runs the same path as one loop iteration and returns the level it produced.
     */
    suspend fun checkHealth(): HealthLevel {
        val result = withContext(Dispatchers.IO) { ConnectivityProbe(this@VpnHealthMonitor).run() }
        lastCheckTime.value = System.currentTimeMillis()
        latency.value = result.latencyMs
        recordResult(result)
        return state.value
    }

    fun stop() {
        monitorJob?.cancel()
        monitorJob = null
        state.value = HealthLevel.Unknown
        latency.value = null
        consecutiveFailures = 0
        consecutiveSuccesses = 0
        lastDeadAlertMs = 0L
        Log.i(TAG, "Health monitoring stopped")
    }

    fun recordResult(result: HealthCheckResult) {
        val now = System.currentTimeMillis()
        // Failures in a row go Degraded, Degraded, then Dead from the third on; a single success
        // restores Healthy.
        val newState = if (result.internetOk) {
            consecutiveFailures = 0
            consecutiveSuccesses++
            HealthLevel.Healthy
        } else {
            consecutiveSuccesses = 0
            consecutiveFailures++
            if (consecutiveFailures >= 3) {
                // Dead holds while the failures go on; only the alert log is kept to once a minute.
                if (now - lastDeadAlertMs >= 60_000L) {
                    // The timestamp is updated even when neither message applies, a live handshake
                    // with no stall, so that case also starts a new minute.
                    lastDeadAlertMs = now
                    if (result.countersStalled) {
                        Log.e(TAG, "DEAD_DATA_PATH rx=${result.rx} tx=${result.tx}")
                    } else if (!result.handshakeOk) {
                        Log.e(TAG, "Tunnel dead: no handshake and repeated health failures")
                    }
                }
                HealthLevel.Dead
            } else {
                HealthLevel.Degraded
            }
        }
        // Only a change is logged, but the value is assigned every time; StateFlow does not emit
        // when the value is equal.
        if (newState != state.value) {
            Log.i(TAG, "Health: ${state.value} -> $newState (failures=$consecutiveFailures, healthy=$consecutiveSuccesses)")
        }
        state.value = newState
        (VpnLog.vpnInstance.value as DiagnosticsReporter?)?.setKey("tunnel_health", newState.name)
    }

    /**
     * Shared with ConnectivityProbe, which accepts a captured age from 0 to 180 seconds.
     */
    companion object {
        // Captures the handshake age in seconds from the tunnel status text.
        val HANDSHAKE_AGE_REGEX = Regex("(?:handshake|stale)\\s+(\\d+)s\\s+ago")
    }
}
