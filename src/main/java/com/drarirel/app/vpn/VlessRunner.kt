/*
 * Starts and stops a VLESS tunnel by driving XrayVpnService through intents and watching the
 * service's shared state flow. start writes the profile's config to the file the service reads,
 * clears any earlier failure, sends the connect intent, then suspends until the state reaches
 * Running or Failed or timeoutMs passes. A failed or timed-out start runs stop, so the service is
 * not left half up. stop sends the disconnect intent only when the service is not already Stopped,
 * then waits up to three seconds for Stopped.
 */
package com.drarirel.app.vpn

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.health.ProfileConfig
import app.health.TunnelRunner
import app.health.TunnelStatsSnapshot
import app.health.VpnProtocol
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * VLESS through Xray: writes the profile's JSON as the live config, starts XrayVpnService and
 * waits until its core serves the SOCKS inbound. Stopping sends the xray DISCONNECT action.
 */
class VlessRunner : TunnelRunner {
    override val protocol: VpnProtocol = VpnProtocol.VLESS

    @Volatile
    override var isActive: Boolean = false
        private set

    /**
     * Start wait in milliseconds, 10 s by default; it is public and mutable, and start reads it on
     * each call.
     */
    @JvmField
    var timeoutMs: Long = START_TIMEOUT_MS

    /**
     * Set by start so that the no-argument stop can reach the service; while it is null, stop only
     * clears isActive.
     */
    private var appContext: Context? = null

    override suspend fun start(profile: ProfileConfig, context: Context): Boolean {
        val app = context.applicationContext ?: context
        appContext = app
        // A second start first tears down the running tunnel before it rewrites the config.
        if (isActive) stop(app)
        return try {
            withContext(Dispatchers.IO) { writeLiveConfig(app, profile.configText) }
            // Clears a Failed state left by an earlier run; without this, the wait below would see
            // the stale Failed at once and report failure.
            XrayVpnService.resetState()
            val intent = Intent(app, XrayVpnService::class.java)
                .setAction(XrayVpnService.ACTION_CONNECT)
                .putExtra(DrariRelService.EXTRA_SERVER_NAME, profile.name)
            // From API 26 a background start must be a foreground-service start; the service calls
            // startForeground in its connect branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) app.startForegroundService(intent) else app.startService(intent)
            // Up when the core serves its SOCKS inbound; a start error or the timeout fails the route.
            val up = withTimeoutOrNull(timeoutMs) {
                XrayVpnService.state.first { it == XrayVpnService.State.Running || it == XrayVpnService.State.Failed }
            } == XrayVpnService.State.Running
            if (!up) {
                Log.e(TAG, "Xray did not start: ${XrayVpnService.lastError.value ?: "timed out"}")
                stop(app)
            }
            isActive = up
            up
        } catch (e: Exception) {
            Log.e(TAG, "VLESS start failed", e)
            stop(app)
            false
        }
    }

    override suspend fun stop() {
        appContext?.let { stop(it) } ?: run { isActive = false }
    }

    suspend fun stop(context: Context) {
        isActive = false
        // No core is running, so no intent is sent; this also avoids starting the service only to
        // stop it.
        if (XrayVpnService.state.value == XrayVpnService.State.Stopped) return
        context.startService(Intent(context, XrayVpnService::class.java).setAction(XrayVpnService.ACTION_DISCONNECT))
        withTimeoutOrNull(STOP_TIMEOUT_MS) { XrayVpnService.state.first { it == XrayVpnService.State.Stopped } }
    }

    /** Traffic goes through the SOCKS inbound in another process, so there are no counters here. */
    override fun readStats(): TunnelStatsSnapshot? = null

    /**
     * Writes a sibling .tmp file and then renames it over the live file, so a successful rename
     * replaces the config in one step. If the rename fails, it writes the live file directly and
     * deletes the temp file.
     */
    private fun writeLiveConfig(context: Context, json: String) {
        val file = File(context.filesDir, XrayVpnService.CONFIG_PATH)
        file.parentFile?.mkdirs()
        val tmp = File(file.parentFile, file.name + ".tmp")
        tmp.writeText(json.trim() + "\n")
        if (!tmp.renameTo(file)) {
            file.writeText(json.trim() + "\n")
            tmp.delete()
        }
    }

    companion object {
        private const val TAG = "VlessRunner"
        private const val START_TIMEOUT_MS = 10_000L
        private const val STOP_TIMEOUT_MS = 3_000L
    }
}
