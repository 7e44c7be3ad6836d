/*
 * Runs a single health check of the active tunnel and folds the findings into a HealthCheckResult.
 * It reads the traffic counters, works out whether the handshake is live, sends one HTTP HEAD
 * reachability probe, then reads the counters again so growth is measured across the probe. Both
 * counter readings are also pushed to DrariRelService. VLESS probes through a local SOCKS proxy on
 * the loopback address and counts as handshaken whenever its tunnel is active. Other protocols
 * probe directly and parse the handshake age from the status text.
 */
package app.health

import android.util.Log
import com.drarirel.app.vpn.DrariRelService
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.util.concurrent.CancellationException

private const val TAG = "VpnHealthMonitor"

class ConnectivityProbe(
    private val monitor: VpnHealthMonitor,
) {
    suspend fun run(): HealthCheckResult {
        val protocol = DrariRelService.debugInfo.value.protocol
        val previousStats = monitor.statsSource.readStats()
        previousStats?.let { DrariRelService.recordTrafficCounters(it.rx, it.tx) }
        val latest = DrariRelService.debugInfo.value
        // For non-VLESS, "handshake 42s ago" yields 42, which lies in 0..180, so the check passes.
        // "stale 300s ago" or text with no match fails. A recent handshake reported by the stats
        // source passes either way.
        val handshakeOk = (
            if (!latest.tunnelActive) {
                false
            } else if (latest.protocol == VpnProtocol.VLESS) {
                DrariRelService.debugInfo.value.let { it.tunnelActive && it.protocol == VpnProtocol.VLESS }
            } else {
                VpnHealthMonitor.HANDSHAKE_AGE_REGEX.find(latest.handshakeState)
                    ?.groupValues
                    ?.get(1)
                    ?.toLongOrNull()
                    ?.let { it in 0..180 }
                    ?: false
            }
        ) || previousStats?.hasRecentHandshake == true
        val probe = if (protocol == VpnProtocol.VLESS) {
            probeReachability(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 10808)))
        } else {
            probeReachability(null)
        }
        val statsAfterProbe = monitor.statsSource.readStats()
        statsAfterProbe?.let { DrariRelService.recordTrafficCounters(it.rx, it.tx) }
        // Both counters must strictly grow and both readings must exist: rx 100→150 with tx 80→80
        // gives false.
        val trafficGrew = previousStats != null &&
            statsAfterProbe != null &&
            statsAfterProbe.rx > previousStats.rx &&
            statsAfterProbe.tx > previousStats.tx
        // Prefers the after-probe reading, then the before-probe one, then 0, so the result
        // carries counters even when one read returned null.
        val counterRx = statsAfterProbe?.rx ?: previousStats?.rx ?: 0L
        val counterTx = statsAfterProbe?.tx ?: previousStats?.tx ?: 0L
        // Stalled is never set for VLESS. Otherwise it needs a live handshake, a failed probe and
        // no counter growth.
        val stalled = protocol != VpnProtocol.VLESS && handshakeOk && !probe.ok && !trafficGrew
        if (stalled) {
            Log.w(TAG, "RXTX_STALLED rx=$counterRx tx=$counterTx")
        }
        return HealthCheckResult(
            handshakeOk,
            probe.ok || trafficGrew,
            probe.latencyMs,
            stalled,
            counterRx,
            counterTx,
        )
    }

    /**
     * Sends HEAD with 5 s connect and read timeouts and does not follow redirects, so a 3xx answer
     * counts as reachable. Latency spans the URL build through disconnect. Any other failure gives
     * ok=false with null latency.
     */
    private fun probeReachability(proxy: Proxy?): ReachabilityResult {
        return try {
            val start = System.currentTimeMillis()
            val url = URL(System.getProperty("app.probe.url", "https://1.1.1.1/cdn-cgi/trace"))
            val connection = (if (proxy == null) url.openConnection() else url.openConnection(proxy)) as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.requestMethod = "HEAD"
            connection.instanceFollowRedirects = false
            val code = connection.responseCode
            connection.disconnect()
            ReachabilityResult(code in 200..399, System.currentTimeMillis() - start)
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            ReachabilityResult(false, null)
        }
    }
}
