/*
 * Sends an HTTP HEAD probe and turns the outcome into a HandshakeResult. VLESS tunnels are probed
 * through a local SOCKS proxy, and all other protocols are probed directly. For non-VLESS tunnels,
 * a successful response also needs the tunnel's byte counters to rise between a read taken before
 * the probe and one taken after a short pause. `check` runs a HealthCheckJob on the IO dispatcher
 * and hands it this checker. `readStats` copies each fresh snapshot into DrariRelService and reads
 * back the service's stored values when no snapshot is available.
 */
package com.drarirel.app.vpn

import android.util.Log
import app.health.HandshakeResult
import app.health.HealthCheckJob
import app.health.TrafficCounters
import app.health.TunnelRunner
import app.health.VpnProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Validates the health of a newly established VPN tunnel.
 *
 * Sends an HTTPS probe and, for non-VLESS tunnels, checks that the interface byte counters rise.
 */
class ConnectionHealthChecker {

    companion object {
        private const val TAG = "HealthChecker"

        /**
         * Connect and read are each allowed 3 s, but the 3.5 s call limit bounds the whole
         * exchange, so a slow connect leaves little of the read budget.
         */
        private const val HTTP_CONNECT_TIMEOUT_MS = 3_000L
        /** Full-call ceiling. */
        private const val HTTP_CALL_TIMEOUT_MS = 3_500L

        private const val HTTP_READ_TIMEOUT_MS = 3_000L
        private const val STABILIZATION_WINDOW_MS = 6_000L

        private const val SOFT_FAILURE_RETRY_DELAY_MS = 1_000L
        private const val MAX_SOFT_FAILURES = 2
        /**
         * This is the pause between the before and after counter reads in `runProbe` for non-VLESS
         * tunnels.
         */
        private const val TRAFFIC_SETTLE_DELAY_MS = 250L

        /**
         * The getter reads the system property on every access, so setting `app.probe.url` changes
         * the target of later probes.
         */
        private val HEALTH_CHECK_URL get() = System.getProperty("app.probe.url", "https://1.1.1.1/cdn-cgi/trace")
        private const val SOCKS_HOST = "127.0.0.1"
        private const val SOCKS_PORT = 10808
    }

    private val directProbeClient = buildProbeClient()

    // VLESS is probed through the local SOCKS proxy
    private val vlessProbeClient = buildProbeClient(
        proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress(SOCKS_HOST, SOCKS_PORT))
    )

    /** Builds a probe client */
    private fun buildProbeClient(proxy: Proxy? = null): OkHttpClient {
        // Redirects are not followed, so a 3xx reply is returned as is and falls inside
        // `runProbe`'s healthy 200..399 range.
        val builder = OkHttpClient.Builder()
            .connectTimeout(HTTP_CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(HTTP_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .callTimeout(HTTP_CALL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .followRedirects(false)
        if (proxy != null) builder.proxy(proxy)
        return builder.build()
    }

    /**
     * A null tunnel or a null snapshot falls back to the counters last stored in DrariRelService,
     * so two fallback reads in a row cannot differ unless something else records new values.
     */
    fun readStats(tunnel: TunnelRunner?): TrafficCounters {
        val snapshot = tunnel?.readStats()
        return if (snapshot != null) {
            DrariRelService.recordTrafficCounters(snapshot.rx, snapshot.tx)
            TrafficCounters(snapshot.rx, snapshot.tx)
        } else {
            TrafficCounters(
                DrariRelService.rxBytes.value,
                DrariRelService.txBytes.value
            )
        }
    }

    suspend fun runProbe(
        protocol: VpnProtocol,
        tunnel: TunnelRunner?
    ): HandshakeResult {

        var result = HandshakeResult.NoInternet
        // The baseline is taken before the request, so the probe's own bytes count as growth.
        val before = readStats(tunnel)

        try {
            val client = if (protocol == VpnProtocol.VLESS) vlessProbeClient else directProbeClient

            val request = Request.Builder()
                .url(HEALTH_CHECK_URL)
                .method("HEAD", null)
                .build()

            // `use` closes the response even when only the status code is read.
            result = client.newCall(request).execute().use { response ->
                if (response.code in 200..399) {
                    HandshakeResult.Healthy
                } else {
                    HandshakeResult.NoInternet
                }
            }
        } catch (_: UnknownHostException) {
            // This catch must stay ahead of the generic Exception catch, or DNS failures would be
            // reported as NoInternet.
            result = HandshakeResult.DnsFailed
        } catch (_: Exception) {
            result = HandshakeResult.NoInternet
        }

        if (result != HandshakeResult.Healthy) {
            Log.w(TAG, "Health check: ${result.label()}")
        } else {
            // For VLESS, a successful SOCKS probe is enough; the counters are not compared.
            if (protocol == VpnProtocol.VLESS) {
                Log.i(TAG, "Health check: healthy through VLESS SOCKS probe")
            } else {
                delay(TRAFFIC_SETTLE_DELAY_MS)
                val after = readStats(tunnel)
                val rxGrew = after.rx > before.rx
                val txGrew = after.tx > before.tx
                // Example: before rx=100 tx=50 and after rx=100 tx=80 gives NoTraffic in the next
                // branch, while after rx=150 tx=50 is healthy even though tx did not grow.
                if (!rxGrew && !txGrew) {
                    Log.w(TAG, "Health check: no traffic (rx=${after.rx} tx=${after.tx})")
                    result = HandshakeResult.NoTraffic
                } else if (!rxGrew && after.tx > 0L) {
                    // Uplink without any received bytes does not count as healthy.
                    Log.w(TAG, "Health check: tx but no rx (tx=${after.tx} rxBefore=${before.rx} rxAfter=${after.rx})")
                    result = HandshakeResult.NoTraffic
                } else {
                    Log.i(TAG, "Health check: healthy (rx=${after.rx} tx=${after.tx})")
                    result = HandshakeResult.Healthy
                }
            }
        }

        return result
    }

    /**
     * This requires both directions to grow, which is stricter than `runProbe`, where rx growth
     * alone passes.
     */
    fun trafficIsGrowing(before: TrafficCounters, after: TrafficCounters): Boolean =
        after.rx > before.rx && after.tx > before.tx

    /**
     * execute() blocks, so the probe runs on the IO dispatcher. HealthCheckJob adds the handshake
     * stabilization window and the DeadDataPath outcome around runProbe.
     */
    suspend fun check(protocol: VpnProtocol, tunnel: TunnelRunner? = null): HandshakeResult =
        withContext(Dispatchers.IO) {
            HealthCheckJob(this@ConnectionHealthChecker, protocol, tunnel).run()
        }
}
