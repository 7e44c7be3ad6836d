/*
 * Runs one of three home-screen actions chosen by kind when invoked: 0 tears down the connection,
 * 1 copies a debug snapshot to the clipboard, and any other value opens battery settings. The
 * secondary constructor fixes kind to 2, the battery action, and c() only calls invoke and returns
 * Unit. For a disconnect, view-model state is reset on the calling thread, cleanup moves to the
 * view model's IO scope, and a disconnect intent goes to whichever service runs the active
 * protocol.
 */
package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.health.VpnProtocol
import com.drarirel.app.R
import com.drarirel.app.vpn.BatteryOptimizationHelper
import com.drarirel.app.vpn.DrariRelService
import com.drarirel.app.vpn.XrayVpnService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeCommand(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val kind: Int
) : X3.a_2 {

    constructor(context: Context, viewModel: HomeViewModel) : this(viewModel, context, 2)

    override fun c(): Any {
        invoke()
        return Unit
    }

    override fun invoke() {
        when (kind) {
            0 -> {
            // Reconnect and connect work is cancelled before teardown, so neither can bring the
            // tunnel back while it is being stopped. The health monitor and the saved VPN state
            // are also reset so they no longer describe a live session.
            viewModel.reconnectAttempts = 0
            viewModel.reconnectJob?.cancel()
            viewModel.connectJob?.cancel()
            viewModel.connectJob = null
            viewModel.isConnecting.value = false
            viewModel.lastError.value = null
            viewModel.healthMonitor.stop()
            viewModel.vpnStateStore.clear()
            // disconnectCleanup is launched and not awaited, so the stop intent below is sent
            // without waiting for it to finish.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                disconnectCleanup(viewModel)
            }
            // VLESS sessions get the stop action through XrayVpnService; every other protocol is
            // stopped through DrariRelService, each service with its own action string.
            if (DrariRelService.protocol.value == VpnProtocol.VLESS) {
                val intent = Intent(context, XrayVpnService::class.java).apply {
                    action = "com.drarirel.app.vpn.xray.DISCONNECT"
                }
                context.startService(intent)
            } else {
                val intent = Intent(context, DrariRelService::class.java).apply {
                    action = "com.drarirel.app.vpn.action.DISCONNECT"
                }
                context.startService(intent)
            }
            }
            1 -> copyDebugInfoToClipboard(context)
            else -> handleBatterySetupClick(context)
        }
    }

    private fun copyDebugInfoToClipboard(context: Context) {
        // Every value is read once from its flow's current value, so the copied text describes the
        // moment of the tap and does not update afterwards.
        val debugInfo = DrariRelService.debugInfo.value
        val connectionState = DrariRelService.connectionState.value
        val health = viewModel.healthMonitor.stateFlow.value
        val transport = viewModel.networkMonitor.transport.value
        val networkAvailable = viewModel.networkMonitor.available.value
        val oemBrand = BatteryOptimizationHelper.detectOemBrand()
        val appContext = viewModel.appContext
        val batteryExempt = BatteryOptimizationHelper.isIgnoringBatteryOptimizations(appContext)

        val text = buildString {
            appendLine("=== Example VPN Debug Snapshot ===")
            // Locale.US keeps the timestamp layout and digits the same whatever the device locale
            // is.
            appendLine("Time: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US).format(Date())}")
            appendLine("Version: ${appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName}")
            appendLine("Android: ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            appendLine("OEM Brand: $oemBrand")
            appendLine()
            appendLine("--- Connection ---")
            appendLine("State: $connectionState")
            appendLine("Protocol: ${debugInfo.protocol}")
            appendLine("Tunnel active: ${debugInfo.tunnelActive}")
            appendLine("Handshake: ${debugInfo.handshakeState}")
            appendLine("Last error: ${debugInfo.lastError ?: "none"}")
            appendLine("Health: $health")
            val latencyMs = viewModel.healthMonitor.latencyFlow.value
            // A null latency prints n/a; otherwise a value of 42 prints as 42ms.
            appendLine("Latency: ${latencyMs?.let { "${it}ms" } ?: "n/a"}")
            appendLine()
            appendLine("--- Network ---")
            appendLine("Available: $networkAvailable")
            appendLine("Type: $transport")
            appendLine("Reconnect attempts: ${viewModel.reconnectAttempts}")
            appendLine()
            appendLine("--- Battery ---")
            appendLine("Ignoring optimization: $batteryExempt")
        }

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Example VPN Debug", text))
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    private fun handleBatterySetupClick(context: Context) {
        BatteryOptimizationHelper.launchBatterySettings(context)
        // The battery state is rebuilt after settings are opened, carrying over the existing
        // dismissed flag so a dismissed prompt stays dismissed.
        viewModel.batteryState.value = viewModel.buildBatteryState(viewModel.batteryState.value.dismissed)
    }
}
