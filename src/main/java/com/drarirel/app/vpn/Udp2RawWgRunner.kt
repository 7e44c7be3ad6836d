/*
 * Starts a udp2raw client as a child process listening on a fixed local port. It then rewrites the
 * WireGuard config's Endpoint lines to that local address and starts an AmneziaWgRunner with the
 * result. The child process, the inner runner and the `active` flag are shared by `start` and
 * `stop`, and `start` calls `stop` first when a tunnel is already active. Traffic statistics come
 * only from the inner WireGuard runner.
 */
package com.drarirel.app.vpn

import android.content.Context
import android.util.Log
import app.health.ProfileConfig
import app.health.TunnelRunner
import app.health.TunnelStatsSnapshot
import app.health.VpnLog
import app.health.VpnProtocol
import kotlinx.coroutines.delay
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * Runs WireGuard through a local udp2raw client whose listen address replaces the WireGuard endpoint.
 */
class Udp2RawWgRunner : TunnelRunner {

    companion object {
        private const val TAG = "Udp2RawWgRunner"
        /**
         * udp2raw listens on this port, and every Endpoint line in the config is pointed at it.
         */
        private const val LOCAL_WG_PORT = 51821
        /**
         * After launch, the process is checked for liveness only once, after this fixed wait.
         */
        private const val UDP2RAW_STARTUP_DELAY_MS = 800L

        /** GET <base>/vpn/config?protocol=wireguard_udp2raw: a WireGuard config with the udp2raw_* hints. */
        @JvmStatic
        fun buildRequest(token: String, base: String): Any? =
            app.api.RequestFunction(token, null, "wireguard_udp2raw", 1).invoke(base)
    }

    override val protocol: VpnProtocol = VpnProtocol.WireGuard

    private var udp2rawProcess: Process? = null
    private val wgRunner = AmneziaWgRunner()
    
    /**
     * Volatile so that `isActive` reads on other threads see writes made by `start` and `stop`.
     */
    @Volatile
    private var active: kotlin.Boolean = false

    override val isActive: kotlin.Boolean get() = active

    /** The WireGuard config last started, its Endpoint rewritten to udp2raw's listener. */
    var relayedConfig: String? = null
        private set

    /** Returns an executable udp2raw binary, copying it into the files dir if the bundled one can't be executed. */
    private fun findUdp2rawBinary(context: Context): File? {
        val nativeLibraryDir = context.applicationInfo.nativeLibraryDir
        val file = File(nativeLibraryDir, "libudp2raw.so")
        if (file.exists() && file.canExecute()) {
            return file
        }
        // A bundled file that exists but cannot be executed is copied over any earlier copy and
        // marked executable. A missing file, or a copy that still cannot be executed, yields null.
        if (file.exists() && !file.canExecute()) {
            val copy = File(context.filesDir, "udp2raw")
            file.copyTo(copy, overwrite = true)
            copy.setExecutable(true)
            if (copy.canExecute()) {
                return copy
            }
        }
        return null
    }

    override suspend fun start(profile: ProfileConfig, context: Context): kotlin.Boolean {
        val binary = findUdp2rawBinary(context)
        if (binary == null) {
            Log.w(TAG, "udp2raw binary not found, skipping")
            return false
        }

        return try {
            if (isActive) {
                stop()
            }

            // A missing endpoint or password returns false before any process starts, while port
            // and mode fall back to 443 and faketcp.
            val endpoint = profile.extras["udp2raw_endpoint"] ?: return false
            val port = profile.extras["udp2raw_port"] ?: "443"
            val password = profile.extras["udp2raw_password"] ?: return false
            val mode = profile.extras["udp2raw_mode"] ?: "faketcp"

            val udp2rawArgs = listOf(
                binary.absolutePath,
                "-c",
                "-l", "127.0.0.1:$LOCAL_WG_PORT",
                "-r", "$endpoint:$port",
                "--raw-mode", mode,
                "-k", password,
                "--cipher-mode", "xor",
                "--auth-mode", "md5"
            )

            Log.i(TAG, "Starting udp2raw: $endpoint:$port mode=$mode")

            val pb = ProcessBuilder(udp2rawArgs)
            // Merging stderr into stdout lets a single drain thread consume all output, so the
            // child does not stall on a full pipe.
            pb.redirectErrorStream(true)
            pb.directory(context.filesDir)
            val proc = pb.start()
            udp2rawProcess = proc

            Thread { drainOutput(proc) }.start()

            delay(UDP2RAW_STARTUP_DELAY_MS)

            if (!proc.isAlive) {
                Log.e(TAG, "udp2raw died immediately")
                return false
            }

            // The copy keeps every other profile field but always carries the WireGuard protocol
            // and the rewritten config.
            val relayedProfile = profile.copy(
                config = rewriteWgEndpoint(profile.config, "127.0.0.1:$LOCAL_WG_PORT"),
                protocol = VpnProtocol.WireGuard
            )

            // This is set before the inner start, so it holds the rewritten config even when
            // WireGuard fails to come up.
            relayedConfig = relayedProfile.config
            val wgOk = wgRunner.start(relayedProfile, context)
            if (wgOk) {
                active = true
                Log.i(TAG, "WireGuard+udp2raw tunnel established")
            } else {
                Log.e(TAG, "WG tunnel through udp2raw failed")
                // `stop` also ends the udp2raw process, so a failed WireGuard start leaves no
                // relay running.
                stop()
            }
            wgOk
        } catch (e: Exception) {
            Log.e(TAG, "udp2raw+WG start failed", e)
            VpnLog.logError("udp2raw_fail", e)
            stop()
            false
        }
    }

    override suspend fun stop() {
        // `isActive` turns false before teardown begins, and WireGuard is stopped before the
        // udp2raw process it points at.
        active = false
        wgRunner.stop()
        udp2rawProcess?.let { proc ->
            try {
                proc.destroy()
                // The process gets up to 2 s to exit after a normal destroy; then it is killed
                // forcibly.
                if (!proc.waitFor(2, TimeUnit.SECONDS)) {
                    proc.destroyForcibly()
                }
            } catch (e: Exception) {
                Log.w(TAG, "udp2raw stop error", e)
            }
        }
        udp2rawProcess = null
    }

    override fun readStats(): TunnelStatsSnapshot? = wgRunner.readStats()

    private fun rewriteWgEndpoint(config: String, endpoint: String): String {
        return config.lines().joinToString("\n") { line ->
            if (line.trim().startsWith("Endpoint", ignoreCase = true)) {
                "Endpoint = $endpoint"
            } else line
        }
    }

    /** Reads and discards the udp2raw output. */
    private fun drainOutput(process: Process) {
        try {
            // The loop ends at end of stream when the process exits, and read errors are swallowed
            // so the thread simply finishes.
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                while (reader.readLine() != null) {
                }
            }
        } catch (_: Exception) {
        }
    }
}
