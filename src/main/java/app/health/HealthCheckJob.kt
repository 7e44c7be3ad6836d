/*
 * Decides whether a freshly started tunnel carries data and returns a HandshakeResult. For
 * non-VLESS it first fails hard if the handshake is reported missing before or after a 6 s wait,
 * and returns Healthy if traffic grew over that wait. Then up to two probes run 1 s apart, and any
 * probe success, or (non-VLESS) traffic growth between probes, means Healthy. If a stable
 * handshake saw no growth since the baseline, the result is DeadDataPath. Otherwise it is the last
 * probe failure.
 */
package app.health

import android.util.Log
import com.drarirel.app.vpn.ConnectionHealthChecker
import kotlinx.coroutines.delay

private const val TAG = "HealthChecker"

class HealthCheckJob(
    private val checker: ConnectionHealthChecker,
    private val mode: VpnProtocol,
    private val tunnel: TunnelRunner?,
) {
    suspend fun run(): HandshakeResult {
        // The baseline is taken before any wait, so the final dead-path check covers the
        // stabilization and both probes.
        val baseline = checker.readStats(tunnel)
        var handshakeStable = false
        if (mode != VpnProtocol.VLESS) {
            val before = tunnel?.readStats()
            // A null reading, with no tunnel or no stats, does not fail here; only a reading that
            // explicitly lacks a recent handshake does.
            if (before != null && !before.hasRecentHandshake) {
                Log.w(TAG, "Health hard failure: handshake disappeared before stabilization")
                return HandshakeResult.NoHandshake
            }
            val stableBeforeStabilization = before?.hasRecentHandshake == true
            Log.i(TAG, "HEALTH_STABILIZING handshake provisional window=6000ms")
            delay(6_000)
            val afterDelay = checker.readStats(tunnel)
            val after = tunnel?.readStats()
            if (after != null && !after.hasRecentHandshake) {
                Log.w(TAG, "Health hard failure: no recent handshake after stabilization")
                return HandshakeResult.NoHandshake
            }
            // Stable if a recent handshake was seen on either side of the wait.
            handshakeStable = stableBeforeStabilization || after?.hasRecentHandshake == true
            if (checker.trafficIsGrowing(baseline, afterDelay)) {
                Log.i(TAG, "Health check: healthy after stabilization (rx=${afterDelay.rx} tx=${afterDelay.tx})")
                return HandshakeResult.Healthy
            }
            Log.i(TAG, "Handshake is stable but data path is not proven; running reachability probes")
        }
        // The loop always runs at least one probe that does not return Healthy before reaching the
        // end, so this initial value is always replaced.
        var lastFailure: HandshakeResult = HandshakeResult.NoTraffic
        var before = checker.readStats(tunnel)
        for (attempt in 1..2) {
            val result = checker.runProbe(mode, tunnel)
            if (result == HandshakeResult.Healthy) return HandshakeResult.Healthy
            lastFailure = result
            val after = checker.readStats(tunnel)
            // Growth is judged against the previous reading for each attempt, since before
            // advances after every attempt.
            if (mode != VpnProtocol.VLESS && checker.trafficIsGrowing(before, after)) {
                Log.i(TAG, "Soft probe failed (${result.describe()}), but tunnel traffic is growing")
                return HandshakeResult.Healthy
            }
            Log.w(TAG, "Soft health failure $attempt/2: ${result.describe()}")
            if (attempt < 2) delay(1_000)
            before = after
        }
        if (mode != VpnProtocol.VLESS) {
            val after = checker.readStats(tunnel)
            // Requires a handshake to have been seen; with null tunnel stats this is false and the
            // last probe failure is returned instead.
            if (handshakeStable && !checker.trafficIsGrowing(baseline, after)) {
                Log.e(TAG, "RXTX_STALLED rx=${after.rx} tx=${after.tx} after=2 soft_failures")
                Log.e(TAG, "DEAD_DATA_PATH handshake=true traffic_growth=false")
                return HandshakeResult.DeadDataPath
            }
        }
        Log.e(TAG, "Health hard failure after 2 probes: ${lastFailure.describe()}")
        return lastFailure
    }
}
