/*
 * Runs one reconnect cycle for the home screen's tunnel, as a suspending extension on
 * HomeViewModel. After a network change it waits first, then probes tunnel health: a healthy
 * tunnel is kept and promoted for the new transport, and soft failures end the cycle with no
 * reconnect. Otherwise it respects the auto-reconnect setting, moves the service to Reconnecting,
 * waits up to 15 seconds for connectivity, then disconnects and connects again on the current
 * transport. Progress goes out through the service's debug info and the view model's countdown,
 * pending action and error fields.
 */
package app.home

import android.content.Context
import android.util.Log
import app.health.ConnectionState
import app.health.copy
import app.health.HealthLevel
import com.drarirel.app.R
import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.delay

suspend fun HomeViewModel.reconnect(userDelayMs: Long?, reason: String) {
    // With no user delay, backoff doubles per attempt and caps at the third: attempts 0, 1, 2 and
    // 3 or more give 1500, 3000, 6000 and 12000 ms.
    val delayMs = userDelayMs ?: (1L shl minOf(reconnectAttempts, 3)) * 1500L
    Log.i("HomeViewModel", "Reconnect scheduled ($reason) attempt=${reconnectAttempts} delay=${delayMs}ms")

    if (reason == "network change") {
        val afterNetwork = DrariRelService._debugInfo.value.copy(event = "checking tunnel after $reason")
        DrariRelService._debugInfo.value = afterNetwork
        delay(delayMs)
        if (networkMonitor.connected.value && DrariRelService.connectionState.value == ConnectionState.Connected) {
            // Re-check a degraded tunnel up to three times before deciding
            var health = healthMonitor.checkHealth()
            // The first check counts, so at most three checks run, one second apart.
            var retries = 1
            while (health == HealthLevel.Degraded && retries < 3) {
                delay(1_000L)
                health = healthMonitor.checkHealth()
                retries++
            }
            if (health == HealthLevel.Healthy) {
                smartConnectEngine.promoteActiveForNetwork(networkMonitor.transport.value)
                Log.i("HomeViewModel", "Skipping reconnect after $reason; tunnel validated on new transport")
                val recovered = DrariRelService._debugInfo.value.copy(event = "tunnel survived $reason")
                DrariRelService._debugInfo.value = recovered
                countdownSeconds.value = null
                return
            }
            // Still Degraded after three checks, or any level other than Healthy or Dead, ends the
            // cycle here.
            if (health != HealthLevel.Dead) {
                Log.i("HomeViewModel", "Deferring reconnect after $reason; health has only soft failures")
                countdownSeconds.value = null
                return
            }
            // Only Dead reaches this line; the active path is rejected and the code falls through
            // to a full reconnect.
            smartConnectEngine.rejectActiveDeadDataPath(networkMonitor.transport.value)
        }
    }
    // Settings' Auto-reconnect switch off: the dropped connection ends Failed, not reconnected.
    if (!appContext.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("auto_reconnect", true)) {
        DrariRelService.setState(ConnectionState.Failed)
        return
    }
    // Incremented only once a reconnect is committed, so skipped cycles don't lengthen the
    // backoff.
    reconnectAttempts++

    DrariRelService.setState(ConnectionState.Reconnecting)
    // compareAndSet keeps any message already pending.
    pendingAction.compareAndSet(null, "Соединение нестабильно, переключаем маршрут...")
    val debugMsg = "trying another server ($reconnectAttempts/3)"
    val debug = DrariRelService._debugInfo.value.copy(event = debugMsg)
    DrariRelService._debugInfo.value = debug

    // After a network change the delay was already spent before the health check.
    if (reason != "network change") runCountdown(delayMs)

    if (!networkMonitor.connected.value) {
        Log.i("HomeViewModel", "No network, waiting for connectivity")
        val waitDbg = DrariRelService._debugInfo.value.copy(event = "waiting for network")
        DrariRelService._debugInfo.value = waitDbg
        var waited = 0L
        // Polls every 500 ms and gives up after 30 polls, or 15 seconds.
        while (!networkMonitor.connected.value && waited < 15_000L) {
            delay(500L)
            waited += 500
        }
        if (!networkMonitor.connected.value) {
            Log.w("HomeViewModel", "Network wait timeout")
            DrariRelService.setState(ConnectionState.Failed)
            val failDbg = DrariRelService._debugInfo.value.copy(lastError = "No network available")
            DrariRelService._debugInfo.value = failDbg
            errorMessageRes.compareAndSet(null, R.string.connection_failed_no_network)
            countdownSeconds.value = null
            return
        }
    }

    countdownSeconds.value = null
    smartConnectEngine.disconnect()
    delay(500L)
    val transport = networkMonitor.transport.value
    val success = smartConnectEngine.connect(transport)
    if (!success) {
        // The generic error is set only when no earlier error is present.
        errorMessageRes.compareAndSet(null, R.string.connection_failed_generic)
    }
}
