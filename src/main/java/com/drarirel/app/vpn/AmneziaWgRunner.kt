/*
 * Runs an AmneziaWG tunnel through GoBackend for the TunnelRunner contract. start applies an
 * optional MTU override, parses the config, brings the tunnel UP on the IO dispatcher, then polls
 * readStats until a handshake from the current session appears or time runs out.
 * connectionStartedAtEpochMs ties start, readStats and stop together: it is the cutoff that
 * separates this session's handshakes from older ones. stop brings the tunnel DOWN and drops the
 * backend, so the next start builds a new GoBackend.
 */
package com.drarirel.app.vpn

import android.content.Context
import android.net.VpnService
import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.health.AwgTunnel
import app.health.ProfileConfig
import app.health.TunnelRunner
import app.health.TunnelStatsSnapshot
import app.health.VpnLog
import app.health.VpnProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import org.amnezia.awg.backend.BackendException
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.Tunnel
import org.amnezia.awg.config.Config

class AmneziaWgRunner : TunnelRunner {
    override val protocol: VpnProtocol = VpnProtocol.AmneziaWG

    @Volatile
    override var isActive: Boolean = false
        private set

    /**
     * Created lazily by start and set back to null by stop.
     */
    private var backend: GoBackend? = null

    @Volatile
    private var connectionStartedAtEpochMs: Long = 0L

    @JvmField
    val tunnel = AwgTunnel()

    override suspend fun start(profile: ProfileConfig, context: Context): Boolean {
        return try {
            if (isActive) stop()

            val awgBackend = backend ?: GoBackend(context).also { backend = it }

            // Apply MTU override if configured
            val mtuOverride = profile.options["mtu_override"]?.toIntOrNull()
            val effectiveConfig = if (mtuOverride != null) {
                rewriteMtu(profile.configText, mtuOverride)
            } else {
                profile.configText
            }

            val config = effectiveConfig.byteInputStream().use { Config.parse(it) }

            val mtuInfo = if (mtuOverride != null) " (MTU=$mtuOverride)" else ""
            Log.i(TAG, "Bringing AmneziaWG tunnel up$mtuInfo")
            // Set before the tunnel comes up so readStats counts only handshakes from this
            // session.
            connectionStartedAtEpochMs = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                awgBackend.setState(tunnel, Tunnel.State.UP, config)
                clearAmneziaUnderlyingNetworks()
            }
            // Must be true before waiting, because waitForHandshake returns false at once while
            // inactive.
            isActive = true

            val connected = waitForHandshake()
            if (connected) {
                Log.i(TAG, "AmneziaWG tunnel established")
                true
            } else {
                Log.e(TAG, "AmneziaWG handshake timed out")
                // A timeout or a failure tears the tunnel down, so start never returns false with
                // the tunnel left UP.
                stop()
                false
            }
        } catch (e: Exception) {
            val reason = if (e is BackendException) {
                " reason=${e.reason}, details=${e.format.joinToString()}"
            } else {
                ""
            }
            Log.e(TAG, "AmneziaWG start failed$reason", e)
            VpnLog.logError("awg_runner_fail", e)
            stop()
            false
        }
    }

    override suspend fun stop() {
        val awgBackend = backend
        // Nothing to tear down when the runner is inactive and no backend exists.
        if (!isActive && awgBackend == null) return
        try {
            withContext(Dispatchers.IO) { awgBackend?.setState(tunnel, Tunnel.State.DOWN, null) }
        } catch (e: Exception) {
            Log.e(TAG, "AmneziaWG stop failed", e)
        } finally {
            isActive = false
            connectionStartedAtEpochMs = 0L
            // The backend is cleared only if it is still the one read above, so a backend set in
            // the meantime is kept.
            if (backend === awgBackend) backend = null
        }
    }

    override fun readStats(): TunnelStatsSnapshot {
        val awgBackend = backend ?: return TunnelStatsSnapshot(0L, 0L, false, "no backend")
        return try {
            val stats = awgBackend.getStatistics(tunnel)
            val peerStats = stats.peers().mapNotNull { stats.peer(it) }
            // The newest handshake across all peers counts; with no handshakes this is 0, which
            // makes ageSec null.
            val latestEpochMs = peerStats.mapNotNull { it.latestHandshakeEpochMillis() }.maxOrNull() ?: 0L
            val ageSec = if (latestEpochMs > 0L) (System.currentTimeMillis() - latestEpochMs) / 1000L else null
            // A handshake up to 1 s before the start time still counts; started at 10,000 ms, a
            // handshake at 9,200 ms passes.
            val belongsToCurrentSession = latestEpochMs >= connectionStartedAtEpochMs - HANDSHAKE_CLOCK_SKEW_TOLERANCE_MS
            // Integer division: a handshake 20,999 ms old gives ageSec 20, which is recent, and
            // 21,000 ms gives 21, which is not. A handshake time ahead of the clock gives a
            // negative age and fails the range check.
            val hasRecentHandshake =
                connectionStartedAtEpochMs > 0L &&
                    belongsToCurrentSession &&
                    ageSec?.let { it in 0..RECENT_HANDSHAKE_MAX_AGE_SEC } == true
            TunnelStatsSnapshot(
                stats.totalRx(),
                stats.totalTx(),
                hasRecentHandshake,
                if (hasRecentHandshake) "handshake ${ageSec}s ago" else "no handshake in current session"
            )
        } catch (e: Exception) {
            TunnelStatsSnapshot(0L, 0L, false, "error: ${e.message}")
        }
    }

    /**
     * Replaces the first MTU line of a WireGuard/AmneziaWG config, or inserts one
     * right after the [Interface] header when the config has no MTU line.
     */
    private fun rewriteMtu(config: String, mtu: Int): String {
        // With an MTU of 1280, "[Interface]" on the first line and no MTU line, "MTU = 1280" is
        // inserted as the second line. The first MTU line anywhere is replaced, whatever section
        // it is in. With neither line present, the lines are only rejoined with "\n".
        val lines = config.lines().toMutableList()
        val mtuRegex = Regex("(?i)^\\s*MTU\\s*=.*$")
        val newLine = "MTU = $mtu"
        val interfaceIndex = lines.indexOfFirst { it.trim().equals("[Interface]", ignoreCase = false) }
        val mtuIndex = lines.indexOfFirst { mtuRegex.matches(it) }
        if (mtuIndex >= 0) {
            lines[mtuIndex] = newLine
        } else if (interfaceIndex >= 0) {
            lines.add(interfaceIndex + 1, newLine)
        }
        return lines.joinToString("\n")
    }

    /** Returns true if a peer handshake completes within timeout */
    suspend fun waitForHandshake(): Boolean {
        val deadline = SystemClock.elapsedRealtime() + HANDSHAKE_TIMEOUT_MS
        // With an 8000 ms timeout and 800 ms delays, about ten polls fit before the deadline.
        while (SystemClock.elapsedRealtime() < deadline) {
            if (!isActive) return false
            if (readStats().hasRecentHandshake) return true
            delay(HANDSHAKE_POLL_INTERVAL_MS)
        }
        return false
    }

    /**
     * Reads GoBackend's private static vpnService field by reflection and calls its get(long,
     * TimeUnit) with a 2-second wait, then passes null to setUnderlyingNetworks. Does nothing
     * below Android Q and only logs a warning on any failure.
     */
    fun clearAmneziaUnderlyingNetworks() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        try {
            val serviceField = GoBackend::class.java.getDeclaredField("vpnService")
            serviceField.isAccessible = true
            val atomicReference = serviceField.get(null)
            val getMethod = atomicReference.javaClass.getDeclaredMethod("get", java.lang.Long.TYPE, TimeUnit::class.java)
            getMethod.isAccessible = true
            val service = getMethod.invoke(atomicReference, 2L, TimeUnit.SECONDS) as VpnService
            service.setUnderlyingNetworks(null)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to clear underlying networks", e)
        }
    }

    companion object {
        private const val TAG = "AmneziaWgRunner"
        private const val TUNNEL_NAME = "awg0"
        private const val HANDSHAKE_TIMEOUT_MS = 8000L
        private const val HANDSHAKE_POLL_INTERVAL_MS = 800L
        private const val RECENT_HANDSHAKE_MAX_AGE_SEC = 20L
        private const val HANDSHAKE_CLOCK_SKEW_TOLERANCE_MS = 1000L
    }
}
