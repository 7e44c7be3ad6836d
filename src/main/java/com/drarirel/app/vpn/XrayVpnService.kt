/*
 * Runs the Xray core as a child process of a foreground VpnService and publishes its lifecycle
 * through companion state flows that VlessRunner observes. A connect intent posts the notification
 * and launches connect on an IO scope. connect reads the live config, finds the VLESS remote and
 * the SOCKS port, starts the core binary and polls the local SOCKS port until it accepts a
 * connection. A disconnect intent, onRevoke and onDestroy all go through stopCore, which ends the
 * process and sets the next state. An error in connect sets lastError, moves the state to Failed
 * and updates DrariRelService's debug info.
 */
package com.drarirel.app.vpn

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.health.ServerEndpoint
import app.health.VpnProtocol
import app.health.copy
import com.drarirel.app.R
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import notification.NotificationChannelHelper
import org.json.JSONObject
import service.ForegroundServiceCompat

/**
 * Runs the Xray core on the live config xray/user-config.json as a foreground service and serves
 * its SOCKS inbound (127.0.0.1:10808), through which VLESS traffic and the health probes go. The
 * core is an executable shipped as libxray.so in the native library folder. There is no TUN layer
 * (no tun2socks in the app): only traffic sent to the SOCKS inbound uses the tunnel.
 */
class XrayVpnService : VpnService() {
    /**
     * Shared lifecycle: connect moves from Stopped to Starting, then to Running when it succeeds
     * or to Failed when it throws; stopCore sets Stopped.
     */
    enum class State { Stopped, Starting, Running, Failed }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later connect and
     * disconnect jobs still run; onDestroy cancels the scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var connectJob: Job? = null
    /**
     * Volatile because connect writes it on an IO thread, while onRevoke and onDestroy read it on
     * the main thread.
     */
    @Volatile private var core: Process? = null
    private var serverName: String? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CONNECT -> {
                serverName = intent.getStringExtra(DrariRelService.EXTRA_SERVER_NAME)
                // The service goes foreground before any slow work, as a service started with
                // startForegroundService must.
                startInForeground()
                // A new connect replaces one still in flight; connect itself stops any running
                // core before it starts another.
                connectJob?.cancel()
                connectJob = serviceScope.launch {
                    try {
                        connect()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.e(TAG, "Xray start failed", e)
                        _lastError.value = e.message ?: e.javaClass.simpleName
                        stopCore(State.Failed)
                        DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(
                            tunnelActive = false, lastError = _lastError.value, handshakeState = "failed", protocol = VpnProtocol.VLESS,
                        )
                    }
                }
                // Not sticky: if the process dies, the system does not restart the service with a
                // null intent.
                return START_NOT_STICKY
            }
            ACTION_DISCONNECT -> {
                // Cancels a connect that is still polling for the SOCKS port, so it ends at its
                // next suspension point.
                connectJob?.cancel()
                serviceScope.launch {
                    stopCore(State.Stopped)
                    // As StopServiceContinuation: remove the notification, then stop unless a newer
                    // start request has arrived.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf(startId)
                }
                return START_NOT_STICKY
            }
        }
        // Any other action, a null intent included, ends this start request at once.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * The system has revoked the VPN permission: the core is stopped and the state returns to
     * Stopped.
     */
    override fun onRevoke() {
        stopCore(State.Stopped)
        stopSelf()
    }

    override fun onDestroy() {
        stopCore(State.Stopped)
        serviceScope.cancel()
        super.onDestroy()
    }

    /** Starts the core and returns once its SOCKS inbound accepts connections; throws otherwise. */
    suspend fun connect() {
        _state.value = State.Starting
        val configFile = File(filesDir, CONFIG_PATH)
        // A missing or malformed config throws here, and the connect job records that as Failed.
        val json = JSONObject(configFile.readText())
        val remote = remoteEndpoint(json) ?: throw IllegalStateException("No VLESS outbound in $CONFIG_PATH")
        Log.i(TAG, "Starting Xray to $remote")
        val socksPort = socksPort(json)
        val binary = findCoreBinary() ?: throw IllegalStateException("Xray core not found")
        // Stops any core left by an earlier connect before starting another on the same port,
        // keeping the state at Starting.
        stopCore(State.Starting)
        // stderr is merged into stdout so that one drain thread empties both streams; an undrained
        // pipe can fill and block the core.
        val proc = ProcessBuilder(binary.absolutePath, "run", "-c", configFile.absolutePath)
            .redirectErrorStream(true)
            .directory(filesDir)
            .start()
        core = proc
        // A plain thread is used because forEachLine blocks until the process closes its output.
        Thread { drain(proc) }.start()
        // Polls every 100 ms, each probe waiting up to 200 ms, for at most 8 s. If the core exits,
        // the check throws at once with its exit code instead of waiting out the timeout.
        val up = withTimeoutOrNull(CORE_START_TIMEOUT_MS) {
            while (!socksReachable(socksPort)) {
                check(proc.isAlive) { "Xray exited with code ${proc.exitValue()}" }
                delay(100)
            }
            true
        } ?: false
        // A timeout becomes an IllegalStateException, so the launching job records Failed with
        // this message.
        check(up) { "Xray SOCKS inbound not up on port $socksPort" }
        _lastError.value = null
        _state.value = State.Running
        DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(
            tunnelActive = true, lastError = null, handshakeState = "xray running, remote $remote", protocol = VpnProtocol.VLESS,
        )
    }

    /**
     * destroy asks the process to end, then waits up to 2 s before destroyForcibly; an interrupt
     * during that wait also forces it. next is set even when no core was running. Debug info is
     * marked stopped only when a core was running and next is Stopped.
     */
    private fun stopCore(next: State) {
        core?.let { proc ->
            proc.destroy()
            try {
                if (!proc.waitFor(2, TimeUnit.SECONDS)) proc.destroyForcibly()
            } catch (e: InterruptedException) {
                proc.destroyForcibly()
            }
        }
        val wasUp = core != null
        core = null
        _state.value = next
        if (wasUp && next == State.Stopped) {
            DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(tunnelActive = false, handshakeState = "stopped")
        }
    }

    /**
     * Returns the copy in the native library folder when it is executable. If that file exists but
     * cannot be executed, it is copied to files/xray/xray and marked executable. Returns null when
     * neither works.
     */
    private fun findCoreBinary(): File? {
        val bundled = File(applicationInfo.nativeLibraryDir, CORE_LIBRARY)
        if (bundled.canExecute()) return bundled
        if (!bundled.exists()) return null
        val copy = File(filesDir, "xray/xray")
        bundled.copyTo(copy, overwrite = true)
        copy.setExecutable(true)
        return copy.takeIf { it.canExecute() }
    }

    private fun startInForeground() {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && NotificationChannelHelper.findStatusChannel(manager) == null) {
            val channel = NotificationChannelHelper.createStatusChannel(getString(R.string.vpn_notification_channel))
            channel.description = getString(R.string.vpn_notification_channel_description)
            NotificationChannelHelper.applyDefaults(channel)
            manager.createNotificationChannel(channel)
        }
        val notification: Notification = NotificationCompat.Builder(this, NotificationChannelHelper.STATUS_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(serverName ?: "VLESS")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        // From API 34 a foreground start must also pass a service type, which
        // ForegroundServiceCompat supplies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundServiceCompat.startForegroundCompat(this, notification)
        } else {
            startForeground(ForegroundServiceCompat.NOTIFICATION_ID, notification)
        }
    }

    /**
     * Logs each line of the core's output until the stream closes; a read error, for example when
     * the process is killed, ends the loop without a log.
     */
    private fun drain(process: Process) {
        try {
            process.inputStream.bufferedReader().forEachLine { Log.d(TAG, it) }
        } catch (_: Exception) {
        }
    }

    companion object {
        const val ACTION_CONNECT = "com.drarirel.app.vpn.xray.CONNECT"
        const val ACTION_DISCONNECT = "com.drarirel.app.vpn.xray.DISCONNECT"
        const val CONFIG_PATH = "xray/user-config.json"
        private const val CORE_LIBRARY = "libxray.so"
        private const val TAG = "XrayVpnService"
        private const val SOCKS_PORT = 10808
        private const val CORE_START_TIMEOUT_MS = 8_000L

        /**
         * Kept in the companion so they outlive any one service instance, and VlessRunner can read
         * them without binding.
         */
        private val _state = MutableStateFlow(State.Stopped)
        val state: StateFlow<State> = _state.asStateFlow()
        private val _lastError = MutableStateFlow<String?>(null)
        val lastError: StateFlow<String?> = _lastError.asStateFlow()

        /** Clears a failure left by an earlier start. */
        fun resetState() {
            _lastError.value = null
            // Only Failed is reset; Starting and Running are left as they are.
            if (_state.value == State.Failed) _state.value = State.Stopped
        }

        /** The first VLESS outbound's vnext[0] address and port, logged as XrayRemote(...). */
        fun remoteEndpoint(config: JSONObject): ServerEndpoint? {
            val outbounds = config.optJSONArray("outbounds") ?: return null
            for (i in 0 until outbounds.length()) {
                val outbound = outbounds.optJSONObject(i) ?: continue
                if (outbound.optString("protocol") != "vless") continue
                // The first VLESS outbound decides: if it has no vnext entry, the result is null
                // even when later outbounds exist. Missing fields take the optString and optInt
                // defaults.
                val server = outbound.optJSONObject("settings")?.optJSONArray("vnext")?.optJSONObject(0) ?: return null
                return ServerEndpoint(server.optString("address"), server.optInt("port"))
            }
            return null
        }

        /** The port of the SOCKS inbound on 127.0.0.1 (10808 when the config names none). */
        fun socksPort(config: JSONObject): Int {
            val inbounds = config.optJSONArray("inbounds") ?: return SOCKS_PORT
            for (i in 0 until inbounds.length()) {
                val inbound = inbounds.optJSONObject(i) ?: continue
                // The first socks inbound wins, and 10808 is used when it has no port; for
                // example, inbounds [{protocol: socks, port: 1080}] gives 1080.
                if (inbound.optString("protocol") == "socks") return inbound.optInt("port", SOCKS_PORT)
            }
            return SOCKS_PORT
        }

        private fun socksReachable(port: Int): Boolean = try {
            Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) }
            true
        } catch (_: Exception) {
            false
        }
    }
}
