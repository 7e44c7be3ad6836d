/*
 * Runs periodic health checks for one monitor until its coroutine is cancelled. It waits 5 s,
 * probes on the IO dispatcher, records time, latency and result on the monitor, then sleeps for an
 * interval chosen from the new state and success streak.
 */
package app.health

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val TAG = "VpnHealthMonitor"

class HealthMonitorLoop(
    private val monitor: VpnHealthMonitor,
) {
    suspend fun run() {
        Log.i(TAG, "HEALTH_STABILIZING active tunnel window=5000ms")
        delay(5_000)
        // Probing before the loop lets every iteration record first and then wait.
        var result = withContext(Dispatchers.IO) { ConnectivityProbe(monitor).run() }
        while (true) {
            monitor.lastCheckTime.value = System.currentTimeMillis()
            monitor.latency.value = result.latencyMs
            monitor.recordResult(result)
            // For example, any non-Healthy state gives 10 s, 5 straight successes give 45 s and 8
            // or more give 60 s.
            val intervalMs =
                when {
                    monitor.state.value != HealthLevel.Healthy -> 10_000L
                    monitor.consecutiveSuccesses >= 8 -> 60_000L
                    monitor.consecutiveSuccesses >= 4 -> 45_000L
                    else -> 30_000L
                }
            delay(intervalMs)
            result = withContext(Dispatchers.IO) { ConnectivityProbe(monitor).run() }
        }
    }
}
