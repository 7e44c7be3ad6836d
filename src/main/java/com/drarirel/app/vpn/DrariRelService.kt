/*
 * Runs a WireGuard or AmneziaWG tunnel as an Android foreground service, driven by the CONNECT,
 * DISCONNECT and RECONNECT_STOP intents that the companion's send builds. A CONNECT reads a config
 * file from app storage, checks its keys and parses it. It then brings the GoBackend tunnel up and
 * blocks an IO coroutine, polling peer statistics until a handshake from the current session
 * appears or time runs out. Results go out through the companion's state flows (connection state,
 * debug info, connected time and server, byte counters), which belong to the companion rather than
 * to any one service instance. The volatile flags tunnelActive, connectInProgress and
 * disconnectRequested tie together the command handler, the connect coroutine and the tickers.
 * disconnect brings the tunnel down, cancels the tickers and clears the published session data.
 */
package com.drarirel.app.vpn

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import app.health.AwgTunnel
import app.health.AwgConfigKeys
import app.health.ConnectionState
import app.health.TunnelStats
import app.health.VpnDebugInfo
import app.health.VpnLog
import app.health.VpnProtocol
import app.health.VpnServiceCompanion
import app.health.copy
import com.drarirel.app.R
import notification.NotificationChannelHelper
import service.ForegroundServiceCompat
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.Tunnel
import org.amnezia.awg.config.Config

class DrariRelService : Service() {
    /**
     * The single tunnel handle passed to every setState and getStatistics call, so up, down and
     * statistics all refer to the same tunnel.
     */
    private val amneziaTunnel = AwgTunnel()
    /**
     * IO dispatcher because connect blocks while it sleeps and polls; the SupervisorJob keeps one
     * failed child from cancelling the tickers or other commands; the whole scope is cancelled in
     * onDestroy.
     */
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Assigned in onCreate; disconnect checks isInitialized before touching it.
     */
    private lateinit var amneziaBackend: GoBackend
    /**
     * True from just after the backend reports UP until disconnect; the tickers, the handshake
     * wait and the delayed snapshots all poll it to know when to stop.
     */
    @Volatile var tunnelActive = false
        private set
    /**
     * Set while a connect coroutine runs so that a second CONNECT is ignored instead of starting a
     * parallel bring-up.
     */
    @Volatile private var connectInProgress = false
    /**
     * Set by DISCONNECT or onDestroy; connect checks it at its end to report Disconnected instead
     * of Failed, and the connect coroutine's finally block uses it to stop the service.
     */
    @Volatile private var disconnectRequested = false
    @Volatile private var activeProtocol: VpnProtocol? = null
    private var trafficStatsJob: Job? = null
    private var notificationTickerJob: Job? = null
    /**
     * Wall-clock time of the latest bring-up, or 0 while down; buildTunnelStatsSummary only counts
     * handshakes at or after this time minus the skew tolerance.
     */
    @Volatile private var tunnelStartedAtEpochMs = 0L
    @Volatile private var activeServerName: String? = null
    /**
     * Last text posted to the notification, so that an unchanged text is not posted again.
     */
    private var lastNotificationText: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        amneziaBackend = GoBackend(this)
    }

    override fun onDestroy() {
        // Read before disconnectRequested is forced on: Disconnected is published only if a tunnel
        // was up or a disconnect was already asked for, so an idle or Failed state stays as it is.
        val updateState = tunnelActive || disconnectRequested
        disconnectRequested = true
        disconnect(updateState)
        // Runs after the synchronous disconnect, so teardown is complete before the tickers and
        // pending snapshots are cancelled.
        serviceScope.cancel()
        connectInProgress = false
        super.onDestroy()
    }

    /**
     * Every path returns START_REDELIVER_INTENT, so after the process is killed the last intent is
     * delivered again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        Log.i(TAG, "onStartCommand action=$action")

        when (action) {
            ACTION_CONNECT -> {
                // Stored before the duplicate check, so a repeated CONNECT still changes the
                // server name the notification shows.
                activeServerName = intent?.getStringExtra(EXTRA_SERVER_NAME)
                // A CONNECT while one is running or the tunnel is up starts nothing; if the tunnel
                // is up, the Connected state is published again.
                if (connectInProgress || tunnelActive) {
                    if (tunnelActive) {
                        _connectionState.value = ConnectionState.Connected
                        _debugInfo.value = _debugInfo.value.copy(tunnelActive = true, lastError = null)
                    }
                    return START_REDELIVER_INTENT
                }
                // Called before the coroutine starts because send uses startForegroundService on
                // Android 8 and later, which requires the service to call startForeground soon
                // after it starts.
                startInForeground()
                disconnectRequested = false
                connectInProgress = true
                serviceScope.launch {
                    try {
                        val ok = connectWithTimeout()
                        // Most failing paths in connect publish their own state; this covers a
                        // false result while the tunnel is still marked active.
                        if (!ok && tunnelActive) {
                            _connectionState.value = ConnectionState.Failed
                        }
                    } finally {
                        connectInProgress = false
                        // A DISCONNECT that arrived mid-connect is finished here, once connect has
                        // returned, by removing the notification and stopping the service.
                        if (disconnectRequested) {
                            stopForeground(STOP_FOREGROUND_REMOVE)
                            stopSelf(startId)
                        }
                    }
                }
                return START_REDELIVER_INTENT
            }
            ACTION_DISCONNECT -> {
                disconnectRequested = true
                // Teardown runs on the IO scope, off the main thread that delivers the intent.
                serviceScope.launch {
                    disconnect(true)
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf(startId)
                }
                return START_REDELIVER_INTENT
            }
            ACTION_RECONNECT_STOP -> {
                // Like DISCONNECT but without setting disconnectRequested, and it waits one second
                // after teardown before leaving the foreground.
                serviceScope.launch {
                    disconnect(true)
                    delay(1_000)
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf(startId)
                }
                return START_REDELIVER_INTENT
            }
        }

        // A null or unknown action starts nothing and stops this start request.
        stopSelf(startId)
        return START_REDELIVER_INTENT
    }

    /**
     * connect returns a non-null Boolean, so a null here can only mean the 12 s limit ran out;
     * that path records a timeout, tears down without publishing Disconnected and then publishes
     * Failed.
     */
    suspend fun connectWithTimeout(): Boolean =
        withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
            connect()
        } ?: run {
            Log.e(TAG, "Connect timed out after ${CONNECT_TIMEOUT_MS}ms")
            _debugInfo.value = _debugInfo.value.copy(
                tunnelActive = false,
                lastError = "Connect timed out",
                handshakeState = "timeout",
            )
            disconnect(false)
            _connectionState.value = ConnectionState.Failed
            false
        }

    fun connect(): Boolean {
        // Monotonic clock, so the elapsed check below is not moved by changes to the wall clock.
        val startedAt = SystemClock.elapsedRealtime()
        return try {
            // Already up: publish Connected again and report success without a second bring-up.
            if (tunnelActive) {
                _connectionState.value = ConnectionState.Connected
                _debugInfo.value = _debugInfo.value.copy(tunnelActive = true, lastError = null)
                return true
            }

            _connectionState.value = ConnectionState.Connecting
            // The config always comes from wg/somon.conf under the app's private files directory.
            val configFile = File(filesDir, DEV_CONFIG_PATH)
            if (!configFile.isFile) {
                Log.e(TAG, "Config not found: ${configFile.absolutePath}")
                _debugInfo.value = _debugInfo.value.copy(
                    tunnelActive = false,
                    configLoaded = false,
                    lastError = "Config not found",
                    handshakeState = "not started",
                )
                _connectionState.value = ConnectionState.Failed
                return false
            }

            if (configFile.length() == 0L) {
                Log.e(TAG, "Config file is empty")
                _debugInfo.value = _debugInfo.value.copy(
                    tunnelActive = false,
                    configLoaded = false,
                    lastError = "Config file is empty",
                    handshakeState = "not started",
                )
                _connectionState.value = ConnectionState.Failed
                return false
            }

            val configText = readConfigText(configFile)
            // Protocol chosen earlier through setProtocol (WireGuard by default); a VLESS choice
            // throws here and the catch below turns it into Failed with that message.
            val protocol = selectedProtocol.value
            if (protocol == VpnProtocol.VLESS) {
                throw IllegalStateException("VLESS must be started by XrayVpnService")
            }

            // Lowercased key names from every line holding '=', used only for the checks and the
            // log line below.
            val keys = extractConfigKeys(configText)
            val hasAmnezia = hasAmneziaObfuscation(keys)

            if (protocol == VpnProtocol.AmneziaWG) {
                // require throws IllegalArgumentException naming the missing keys; the catch below
                // publishes its message as lastError.
                validateAmneziaConfigKeys(keys)
            }

            Log.i(TAG, "Protocol: $protocol, amneziaKeys=$hasAmnezia")
            _debugInfo.value = _debugInfo.value.copy(
                tunnelActive = false,
                configLoaded = false,
                lastError = null,
                handshakeState = "parsing config",
                protocol = protocol,
            )

            // Parsed from the decoded text rather than the file, so the UTF-16LE and BOM handling
            // in readConfigText also applies to the parser.
            val tunnelConfig = configText.byteInputStream(StandardCharsets.UTF_8).use {
                Config.parse(it)
            }
            if (protocol == VpnProtocol.AmneziaWG) {
                logPreservedAmneziaUserspaceKeys(tunnelConfig)
            }

            _debugInfo.value = _debugInfo.value.copy(configLoaded = true)
            Log.i(TAG, "Bringing tunnel up ($protocol)")
            // Taken before bring-up so that any handshake made by this session is at or after this
            // time.
            tunnelStartedAtEpochMs = System.currentTimeMillis()
            amneziaBackend.setState(amneziaTunnel, Tunnel.State.UP, tunnelConfig)
            // Runs after UP, once the backend has a VpnService to adjust.
            clearAmneziaUnderlyingNetworks()
            // Set before the wait so that a disconnect from another thread can end
            // waitForRecentHandshake early and actually bring the tunnel down.
            tunnelActive = true
            activeProtocol = protocol
            // Blocks this coroutine for up to about 8 s.
            val handshake = waitForRecentHandshake()
            // Two delayed throughput samples, at 3 s and 10 s, that only log; they run whether or
            // not the handshake succeeds and skip themselves if the tunnel is down by then.
            scheduleTunnelStatsSnapshot(3_000)
            scheduleTunnelStatsSnapshot(10_000)

            if (!handshake.hasRecentHandshake) {
                Log.e(TAG, "$protocol handshake timed out: ${handshake.summary}")
                _debugInfo.value = _debugInfo.value.copy(
                    tunnelActive = false,
                    lastError = "$protocol handshake timed out",
                    handshakeState = handshake.summary,
                    protocol = protocol,
                )
                disconnect(false)
                // A DISCONNECT during the wait ends it early; that is reported as Disconnected.
                _connectionState.value = if (disconnectRequested) ConnectionState.Disconnected else ConnectionState.Failed
                return false
            }

            // Counts config reading and parsing as well as the wait. Example: 5 s of setup plus a
            // handshake found at 8 s gives 13,000 ms, above 12,000, so the tunnel is torn down and
            // reported as failed.
            val elapsedMs = SystemClock.elapsedRealtime() - startedAt
            if (elapsedMs > CONNECT_TIMEOUT_MS) {
                _debugInfo.value = _debugInfo.value.copy(
                    tunnelActive = false,
                    lastError = "Tunnel setup timed out",
                    handshakeState = "timeout",
                    protocol = protocol,
                )
                disconnect(false)
                _connectionState.value = if (disconnectRequested) ConnectionState.Disconnected else ConnectionState.Failed
                return false
            }

            _debugInfo.value = _debugInfo.value.copy(
                tunnelActive = true,
                lastError = null,
                handshakeState = handshake.summary,
                protocol = protocol,
            )
            // A DISCONNECT that arrived after the checks passed: tear down with the default
            // updateState, which publishes Disconnected.
            if (disconnectRequested) {
                disconnect()
                return false
            }
            // connectedSinceEpochMs must be set before updateForegroundNotification, since
            // notificationText shows the connected form only once it is non-null.
            _connectionState.value = ConnectionState.Connected
            _connectedSinceEpochMs.value = System.currentTimeMillis()
            _connectedServerName.value = activeServerName
            updateForegroundNotification()
            startNotificationTicker()
            startTrafficStatsTicker()
            Log.i(TAG, "$protocol tunnel established in ${elapsedMs}ms")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Connect failed", e)
            VpnLog.logError("wg_connect_fail", e)
            _debugInfo.value = _debugInfo.value.copy(
                tunnelActive = false,
                lastError = e.message ?: e.javaClass.simpleName,
                handshakeState = "failed",
            )
            _connectionState.value = if (disconnectRequested) {
                ConnectionState.Disconnected
            } else {
                ConnectionState.Failed
            }
            false
        }
    }

    /**
     * The tunnel is taken down only when marked active, but the session fields, tickers and
     * published flows are cleared on every call, so repeated calls are harmless; with updateState
     * false the caller publishes its own final state.
     */
    fun disconnect(updateState: Boolean = true) {
        Log.i(TAG, "Disconnect: tunnelActive=$tunnelActive updateState=$updateState")
        if (tunnelActive) {
            try {
                // onDestroy can call this, and the check keeps it from reading the backend before
                // onCreate has assigned it.
                if (::amneziaBackend.isInitialized) {
                    amneziaBackend.setState(amneziaTunnel, Tunnel.State.DOWN, null)
                }
            } catch (e: Exception) {
                // A failed DOWN is only logged; the tunnel is still marked inactive below.
                Log.e(TAG, "Tunnel down failed", e)
            }
            tunnelActive = false
            activeProtocol = null
        }
        tunnelStartedAtEpochMs = 0L
        // The next connect's first text must be posted even if it equals the last one shown.
        lastNotificationText = null
        notificationTickerJob?.cancel()
        notificationTickerJob = null
        trafficStatsJob?.cancel()
        trafficStatsJob = null
        _connectedSinceEpochMs.value = null
        _connectedServerName.value = null
        _debugInfo.value = _debugInfo.value.copy(tunnelActive = false, handshakeState = "stopped")
        if (updateState) {
            _connectionState.value = ConnectionState.Disconnected
        }
    }

    /**
     * Android 14 and later go through ForegroundServiceCompat; older versions use plain
     * startForeground with NOTIFICATION_ID, the same ID that updateForegroundNotification later
     * reposts.
     */
    private fun startInForeground() {
        val notification = buildStatusNotification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundServiceCompat.startForegroundCompat(this, notification)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only on Android 8 and later, and nothing is created if the system service
        // is missing or findStatusChannel already finds a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java) ?: return
        if (NotificationChannelHelper.findStatusChannel(manager) != null) return
        NotificationChannelHelper.prepareChannel()
        val channel = NotificationChannelHelper.createStatusChannel(getString(R.string.vpn_notification_channel))
        channel.description = getString(R.string.vpn_notification_channel_description)
        NotificationChannelHelper.applyDefaults(channel)
        manager.createNotificationChannel(channel)
    }

    private fun buildStatusNotification(): Notification {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationText())
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
        return builder.build()
    }

    /**
     * Reposts under the same ID, which replaces the shown notification; the text check skips
     * identical posts, so a repost happens only when the server name, state or displayed duration
     * has changed.
     */
    fun updateForegroundNotification() {
        val nextText = notificationText()
        if (nextText == lastNotificationText) return
        lastNotificationText = nextText
        getSystemService(NotificationManager::class.java)?.notify(
            NOTIFICATION_ID,
            buildStatusNotification(),
        )
    }

    /**
     * Refreshes the connected time once a minute; the check after the delay avoids reposting after
     * a disconnect that came during the wait, and disconnect also cancels this job.
     */
    private fun startNotificationTicker() {
        notificationTickerJob?.cancel()
        notificationTickerJob = serviceScope.launch {
            while (tunnelActive) {
                delay(NOTIFICATION_UPDATE_INTERVAL_MS)
                if (tunnelActive) {
                    updateForegroundNotification()
                }
            }
        }
    }

    /**
     * The connected form needs both an active tunnel and a connected time; without a server name
     * the disconnected title string is used in its place.
     */
    private fun notificationText(): String {
        val server = activeServerName ?: getString(R.string.connection_status_disconnected_title)
        val startedAt = _connectedSinceEpochMs.value
        return if (tunnelActive && startedAt != null) {
            getString(R.string.vpn_notification_connected, server, formatDuration(System.currentTimeMillis() - startedAt))
        } else {
            getString(R.string.vpn_notification_disconnected, server)
        }
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, so 1 h, 2 min, 5 s and "1:02:05"; 65,000 ms gives
     * "01:05"; a negative value is clamped to 0 and gives "00:00".
     */
    private fun formatDuration(durationMs: Long): String {
        val totalSeconds = (durationMs / 1_000).coerceAtLeast(0)
        val hours = totalSeconds / 3_600
        val minutes = (totalSeconds % 3_600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Every 2 s the stats summary replaces handshakeState, and through buildTunnelStatsSummary the
     * rx and tx flows are updated too; when readTunnelStats fails, only the summary changes.
     */
    private fun startTrafficStatsTicker() {
        trafficStatsJob?.cancel()
        trafficStatsJob = serviceScope.launch {
            while (tunnelActive) {
                _debugInfo.value = _debugInfo.value.copy(handshakeState = readTunnelStats().summary)
                delay(2_000)
            }
        }
    }

    /**
     * Fire-and-forget: the job is not stored, so disconnect cannot cancel it; it checks
     * tunnelActive after the delay and stops if the tunnel is down, and any statistics error is
     * only logged at debug level.
     */
    private fun scheduleTunnelStatsSnapshot(delayMs: Long) {
        serviceScope.launch {
            delay(delayMs)
            if (!tunnelActive) return@launch
            try {
                val statistics = amneziaBackend.getStatistics(amneziaTunnel)
                val rx = statistics.totalRx()
                val tx = statistics.totalTx()

                // Peers with no handshake count as 0, so with no peers or no handshakes the result
                // is 0 and the summary reads "no handshake".
                val lastAlive = statistics.peers().maxOfOrNull { key ->
                    statistics.peer(key)?.latestHandshakeEpochMillis() ?: 0L
                } ?: 0L
                val stats = buildTunnelStatsSummary(lastAlive, rx, tx)

                Log.i(
                    TAG,
                    "Throughput at +${delayMs}ms: rx=$rx tx=$tx (${stats.summary})",
                )
                if (rx == 0L && tx == 0L) {
                    Log.w(
                        TAG,
                        "Tunnel is up but rx/tx are zero after ${delayMs}ms " +
                            "(obfuscation or endpoint mismatch)",
                    )
                }
            } catch (e: Exception) {
                Log.d(TAG, "Throughput sample at +${delayMs}ms failed", e)
            }
        }
    }

    /**
     * Serializes the parsed config back to the backend's userspace text and logs, for each basic
     * key, whether it is among the lowercased names found there.
     */
    private fun logPreservedAmneziaUserspaceKeys(config: Config) {
        val userspace = config.toAwgUserspaceString()
        val keys = userspace.lineSequence().mapNotNull(::parsePreservedKey).toSet()

        Log.i(
            TAG,
            "AmneziaWG keys preserved: " +
                AwgConfigKeys.basicParamKeys.joinToString(",") { key ->
                    "$key=${key in keys}"
                },
        )
    }

    private fun readConfigText(file: File): String {
        val bytes = file.readBytes()
        // An ASCII character in UTF-16LE has a zero high byte at index 1, so that byte picks the
        // charset. For example, "[" is stored as 0x5B 0x00; a byte order mark FF FE picks it too
        // and is dropped, as is UTF-8's. Files of 2 bytes or fewer are always read as UTF-8.
        return if (bytes.size > 2 && (bytes[1].toInt() == 0 || bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte())) {
            String(bytes, StandardCharsets.UTF_16LE)
        } else {
            String(bytes, StandardCharsets.UTF_8)
        }.removePrefix("\uFEFF")
    }

    private fun extractConfigKeys(configText: String): Set<String> {
        // Lines without '=' or starting with it, such as section headers, add nothing; "MTU =
        // 1280" adds "mtu".
        return configText
            .lineSequence()
            .mapNotNull(::parseConfigKey)
            .toSet()
    }

    private fun hasAmneziaObfuscation(keys: Set<String>): Boolean {
        // True if any key matches an entry in allParamKeys; used only in the log line.
        return keys.any { it in AwgConfigKeys.allParamKeys }
    }

    private fun validateAmneziaConfigKeys(keys: Set<String>) {
        // The exception message lists every missing key joined by commas, not just the first one.
        val missing = AwgConfigKeys.basicParamKeys.filterNot { it in keys }
        require(missing.isEmpty()) { "AmneziaWG config missing keys: ${missing.joinToString(",")}" }
    }

    /**
     * The first read happens at once; after that it sleeps 800 ms between reads until a recent
     * handshake or the 8 s deadline, so at most about ten more reads; if the tunnel is marked
     * down, it returns the last stats early.
     */
    private fun waitForRecentHandshake(): TunnelStats {
        var stats = readTunnelStats()
        val deadline = SystemClock.elapsedRealtime() + HANDSHAKE_TIMEOUT_MS
        while (!stats.hasRecentHandshake && SystemClock.elapsedRealtime() < deadline) {
            SystemClock.sleep(HANDSHAKE_POLL_INTERVAL_MS)
            if (!tunnelActive) return stats
            stats = readTunnelStats()
        }
        return stats
    }

    /**
     * Any failure reading statistics gives the summary "unknown" with no recent handshake and
     * leaves the byte counter flows unchanged.
     */
    fun readTunnelStats(): TunnelStats {
        return try {
            val statistics = amneziaBackend.getStatistics(amneziaTunnel)
            val peerHandshakes = statistics.peers().mapNotNull { key ->
                statistics.peer(key)?.latestHandshakeEpochMillis()
            }
            val lastAlive = peerHandshakes.maxOrNull() ?: 0L
            buildTunnelStatsSummary(lastAlive, statistics.totalRx(), statistics.totalTx())
        } catch (e: Exception) {
            TunnelStats("unknown", false)
        }
    }

    /**
     * Example: tunnel started at 100,000 ms gives a session start of 99,000; a handshake at 99,500
     * with now at 110,000 gives idle 10 s, which counts as recent and reads "handshake 10s ago"; a
     * handshake at 98,000 reads "no handshake in current session"; 0 reads "no handshake". idle is
     * whole seconds, truncated, and a negative idle is never recent.
     */
    private fun buildTunnelStatsSummary(lastAlive: Long, rx: Long, tx: Long): TunnelStats {
        val now = System.currentTimeMillis()
        val idle = if (lastAlive > 0) (now - lastAlive) / 1000 else null
        val sessionStart = tunnelStartedAtEpochMs - HANDSHAKE_CLOCK_SKEW_TOLERANCE_MS
        val sessionHandshake = lastAlive >= sessionStart
        val recent =
            sessionHandshake &&
                tunnelStartedAtEpochMs > 0 &&
                idle != null &&
                idle in 0..RECENT_HANDSHAKE_MAX_AGE_SEC

        val summary = when {
            recent -> "handshake ${idle}s ago"
            idle != null && idle >= 0 -> "no handshake in current session"
            else -> "no handshake"
        }
        // Publishing the counters here means every stats read, whether from polling, the ticker or
        // a snapshot, refreshes rxBytes and txBytes.
        _rxBytes.value = rx
        _txBytes.value = tx
        return TunnelStats(
            "$summary, rx=$rx, tx=$tx",
            recent,
        )
    }

    /**
     * Runs on Android 10 and later. Through reflection it reads GoBackend's private static
     * vpnService holder, waits up to 2 s in its get method, and calls setUnderlyingNetworks(null),
     * which tells Android to use the default network; a missing member, a timeout or a failed cast
     * is only logged.
     */
    private fun clearAmneziaUnderlyingNetworks() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        try {
            val vpnServiceField = GoBackend::class.java.getDeclaredField("vpnService")
            vpnServiceField.isAccessible = true
            val vpnServiceHolder = vpnServiceField.get(null)
            val getMethod = vpnServiceHolder.javaClass
                .getDeclaredMethod("get", Long::class.javaPrimitiveType, TimeUnit::class.java)
            getMethod.isAccessible = true
            val vpnService = getMethod.invoke(vpnServiceHolder, 2L, TimeUnit.SECONDS)
            (vpnService as VpnService).setUnderlyingNetworks(null)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to clear underlying networks", e)
        }
    }

    /**
     * Holds the state flows shared with the rest of the app; they are static, so values stay after
     * the service is destroyed until something resets them.
     */
    companion object : VpnServiceCompanion {
        const val ACTION_CONNECT = "com.drarirel.app.vpn.action.CONNECT"
        const val ACTION_DISCONNECT = "com.drarirel.app.vpn.action.DISCONNECT"
        const val ACTION_RECONNECT_STOP = "com.drarirel.app.vpn.action.RECONNECT_STOP"
        const val EXTRA_SERVER_NAME = "com.drarirel.app.vpn.extra.SERVER_NAME"

        private const val TAG = "DrariRelService"
        private const val CHANNEL_ID = "somon_vpn_status"
        private const val NOTIFICATION_ID = 1001
        private const val NOTIFICATION_UPDATE_INTERVAL_MS = 60_000L
        private const val CONNECT_TIMEOUT_MS = 12_000L
        private const val HANDSHAKE_TIMEOUT_MS = 8_000L
        private const val HANDSHAKE_POLL_INTERVAL_MS = 800L
        /** Reject stale handshakes surviving from a previous tunnel session. */
        private const val HANDSHAKE_CLOCK_SKEW_TOLERANCE_MS = 1_000L
        /** Treat older handshakes as not connected. */
        private const val RECENT_HANDSHAKE_MAX_AGE_SEC = 20L
        private const val TUNNEL_NAME = "awg0"
        private const val DEV_CONFIG_PATH = "wg/somon.conf"

        /**
         * Publicly writable so other code can publish directly; connectionState is the read-only
         * view.
         */
        val _connectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Disconnected)
        val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()
        @JvmField val _debugInfo: flow.MutableStateFlowImpl<VpnDebugInfo> = flow.StateFlowFactory.create(VpnDebugInfo())
        val debugInfo: StateFlow<VpnDebugInfo> = _debugInfo.asStateFlow()
        /**
         * Read once at the start of each connect, so a change made during a connect applies only
         * to the next one.
         */
        private val selectedProtocol = MutableStateFlow(VpnProtocol.WireGuard)
        val protocol: StateFlow<VpnProtocol> = selectedProtocol.asStateFlow()
        val _connectedSinceEpochMs = MutableStateFlow<Long?>(null)
        val connectedSinceEpochMs: StateFlow<Long?> = _connectedSinceEpochMs.asStateFlow()
        val _connectedServerName = MutableStateFlow<String?>(null)
        val connectedServerName: StateFlow<String?> = _connectedServerName.asStateFlow()
        private val _rxBytes = MutableStateFlow(0L)
        val rxBytes: StateFlow<Long> = _rxBytes.asStateFlow()
        private val _txBytes = MutableStateFlow(0L)
        val txBytes: StateFlow<Long> = _txBytes.asStateFlow()

        /** The one state setter: every caller publishes the connection state through it. */
        fun setState(state: ConnectionState) {
            _connectionState.value = state
        }

        /** Back to a fresh debug info, zero counters and no connected server (the engine's disconnect). */
        fun resetState() {
            _debugInfo.value = VpnDebugInfo()
            _connectedSinceEpochMs.value = null
            _connectedServerName.value = null
            recordTrafficCounters(0L, 0L)
        }

        fun setProtocol(protocol: VpnProtocol) {
            selectedProtocol.value = protocol
        }

        /** The active runner's byte counters, published as rxBytes/txBytes. */
        fun recordTrafficCounters(rx: Long, tx: Long) {
            _rxBytes.value = rx
            _txBytes.value = tx
        }

        /** Sends an ACTION_* intent; CONNECT names the server and starts the service in the foreground. */
        fun send(context: Context, action: String, serverName: String? = null) {
            // The server name extra is added only when given; startForegroundService is used only
            // for CONNECT on Android 8 and later, and every other action goes through
            // startService.
            val intent = Intent(context, DrariRelService::class.java).setAction(action)
            if (serverName != null) intent.putExtra(EXTRA_SERVER_NAME, serverName)
            if (action == ACTION_CONNECT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * Example: keys {"mtu"} with key "mtu" gives "mtu=true".
         */
        @JvmStatic fun formatKeyPresence(keys: Set<*>, key: Any?): String = "$key=${key in keys}"

        @JvmStatic fun parseConfigKey(line: String): String? {
            val separator = line.indexOf('=')
            // Covers both no '=' (index -1) and a line starting with '=' (index 0).
            if (separator <= 0) return null
            return line.substring(0, separator).trim().lowercase(Locale.US)
        }

        /**
         * Gives the same result as parseConfigKey for every line: null unless '=' appears after
         * the first character, and otherwise the trimmed, lowercased text before it.
         */
        @JvmStatic fun parsePreservedKey(line: String): String? {
            return line.indexOf('=').takeIf { it > 0 }?.let { separator ->
                line.substring(0, separator).trim().lowercase(Locale.US)
            }
        }
    }
}
