/*
 * Reacts to VPN-related flow emissions on behalf of HomeViewModel, with one collector class
 * serving eight roles picked by kind. emit casts the untyped value to the type each role expects,
 * so a collector must be attached only to a flow of that type or the cast throws. The handlers
 * mostly write view-model state: the pending-action text, the error resource, the public IP, the
 * reconnect counter, the health monitor fields and the persisted VPN state. Some handlers also
 * schedule reconnects through the view model.
 */
package app.home

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.health.ConnectedState
import app.health.ConnectingState
import app.health.ConnectionState
import app.health.FailedState
import app.health.HealthLevel
import app.health.IdleStatus
import app.health.SwitchingState
import app.health.VerifyingState
import app.health.VpnState
import com.drarirel.app.R
import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TunnelStateHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    // kind selects which flow this collector reacts to
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateHealthMonitoring(value as ConnectionState)
            1 -> updatePublicIp(value as ConnectionState)
            2 -> persistVpnState(value as ConnectionState)
            3 -> updateReconnectAttempts(value as ConnectionState)
            4 -> onStateChanged(value as VpnState)
            5 -> handleDeadTunnel(value as HealthLevel)
            6 -> onNetworkChanged()
            else -> onTransportSwitched()
        }
    }

    suspend fun onStateChanged(state: VpnState) {
        // Connecting passes through its own message and Verifying and Switching get fixed text.
        // Any other state yields null, which clears pendingAction.
        val message = when (state) {
            is ConnectingState -> state.message
            is VerifyingState -> "Проверяем соединение..."
            is SwitchingState -> "Соединение нестабильно, переключаем маршрут..."
            is FailedState, is ConnectedState, IdleStatus -> null
            else -> null
        }
        viewModel.pendingAction.value = message
    }

    /**
     * Acts only on Dead while Connected, and at most once per 30 s, measured from lastDeadTunnelRotationMs.
     */
    suspend fun handleDeadTunnel(health: HealthLevel) {
        if (health != HealthLevel.Dead) return
        if (DrariRelService.connectionState.value != ConnectionState.Connected) return
        val now = System.currentTimeMillis()
        // Example: with the last rotation stamped at 100000 ms, a Dead event at 125000 is skipped
        // (25000 < 30000), while one at 130000 proceeds.
        if (now - viewModel.lastDeadTunnelRotationMs < 30_000L) {
            Log.i("HomeViewModel", "Dead tunnel detected but cooldown active, skipping")
            return
        }
        // Network is rechecked once after 3 s. If still offline, only the error is shown;
        // lastDeadTunnelRotationMs is not stamped, so the next Dead event is not throttled.
        if (!viewModel.networkMonitor.available.value) {
            Log.i("HomeViewModel", "Dead tunnel detected but no network, waiting before reconnect")
            delay(3_000L)
            if (!viewModel.networkMonitor.available.value) {
                viewModel.errorMessageRes.value = R.string.error_no_internet_on_connect
                return
            }
        }
        // The stamp uses now as it was captured before any 3 s wait, so the next cooldown counts
        // from when Dead was handled.
        viewModel.lastDeadTunnelRotationMs = now
        Log.w("HomeViewModel", "DEAD_DATA_PATH active tunnel detected, scheduling route rotation")
        // The dead data path is reported for the current transport before the UI shows the
        // switching text and the verifying message.
        viewModel.smartConnectEngine.rejectActiveDeadDataPath(viewModel.networkMonitor.transport.value)
        viewModel.pendingAction.value = "Соединение нестабильно, переключаем маршрут..."
        viewModel.errorMessageRes.value = R.string.verifying_connection
        val serverId = viewModel.smartConnectEngine.activeServerId
        // Route rotation is launched on IO only when both an active server id and protocol name
        // are known; the reconnect below is scheduled either way, with minimumDelayMs of 1000.
        if (serverId != null) {
            val protocolName = viewModel.smartConnectEngine.activeProtocolName
            if (protocolName != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    rotateRoute(viewModel, serverId, protocolName)
                }
            }
        }
        viewModel.scheduleReconnect("dead tunnel", minimumDelayMs = 1_000L)
    }

    suspend fun updatePublicIp(state: ConnectionState) {
        when (state) {
            ConnectionState.Disconnected -> {
                // Disconnect clears the IP and the fetching flag, and removes the street-info
                // error only if that is the error showing.
                viewModel.publicIp.value = null
                viewModel.isFetchingPublicIp.value = false
                if (viewModel.errorMessageRes.value == R.string.street_info_error) {
                    viewModel.errorMessageRes.value = null
                }
            }
            ConnectionState.Connecting -> {
            }
            ConnectionState.Connected -> {
                // The refresh runs in its own view-model coroutine, so this collector returns at
                // once instead of waiting on the network fetch.
                viewModel.viewModelScope.launch {
                    ConnectionRefresher(viewModel).refreshConnectionStatus()
                }
            }
            ConnectionState.Reconnecting -> {
            }
            ConnectionState.Failed -> {
                // Failure stops the fetching indicator but leaves the last stored IP in place.
                viewModel.isFetchingPublicIp.value = false
            }
        }
    }

        suspend fun updateReconnectAttempts(state: ConnectionState) {
            when (state) {
                ConnectionState.Connecting -> {
                    SystemClock.elapsedRealtime()
                }
                ConnectionState.Connected -> {
                    // A successful connection resets the reconnect counter that the debug snapshot
                    // reports.
                    viewModel.reconnectAttempts = 0
                }
                ConnectionState.Disconnected,
                ConnectionState.Reconnecting,
                ConnectionState.Failed -> Unit
            }

        }

    suspend fun updateHealthMonitoring(state: ConnectionState) {
        when (state) {
            ConnectionState.Connected -> {
                // Restart health monitoring from a clean state
                val monitor = viewModel.healthMonitor
                monitor.stop()
                // Level, counters and last-check time are all reset before the new checking job is
                // launched, so no result from an earlier session feeds its first checks.
                monitor.mutableStateFlow.value = HealthLevel.Unknown
                monitor.failureCount = 0
                monitor.successCount = 0
                monitor.lastCheckMs = 0L
                monitor.monitorJob = monitor.scope.launch { monitor.runHealthChecks() }
                Log.i("VpnHealthMonitor", "Health monitoring started")
            }
            // Connecting and Reconnecting leave a running monitor alone, while Disconnected and
            // Failed both stop it and clear lastError.
            ConnectionState.Connecting, ConnectionState.Reconnecting -> Unit
            ConnectionState.Disconnected -> {
                viewModel.healthMonitor.stop()
                viewModel.lastError.value = null
            }
            ConnectionState.Failed -> {
                viewModel.healthMonitor.stop()
                viewModel.lastError.value = null
            }
        }
    }

    fun persistVpnState(state: ConnectionState) {
        // Disconnect wipes the store and Connected writes a snapshot of the session; other states
        // leave it unchanged.
        if (state == ConnectionState.Disconnected) {
            viewModel.vpnStateStore.clear()
        } else if (state == ConnectionState.Connected) {
            // Without an active protocol name nothing is written, so the store keeps whatever it
            // held before.
            val protocolName = viewModel.smartConnectEngine.activeProtocolName ?: return
            val serverId = viewModel.smartConnectEngine.activeServerId
            val serverName = DrariRelService.connectedServerName.value
            // When the service has no connection start time, the current time is saved instead.
            val connectedSince = DrariRelService.connectedSinceEpochMs.value ?: System.currentTimeMillis()
            viewModel.vpnStateStore.prefs.edit()
                .putBoolean("connected", true)
                .putString("protocol", protocolName)
                .putString("server_id", serverId)
                .putString("server_name", serverName)
                .putLong("connected_since", connectedSince)
                .apply()
        }
    }

    suspend fun onNetworkChanged() {
        val state = DrariRelService.connectionState.value
        if (state == ConnectionState.Connected) {
            val currentTransport = viewModel.networkMonitor.transport.value
            // A transport change that needs a controlled handoff gets a reconnect with
            // minimumDelayMs of 800. Any other network change while Connected schedules one with
            // minimumDelayMs null.
            if (viewModel.smartConnectEngine.needsControlledHandoff(currentTransport)) {
                Log.i("HomeViewModel", "Underlying transport changed to $currentTransport; restarting tunnel socket")
                viewModel.scheduleReconnect("transport handoff", minimumDelayMs = 800L)
            } else {
                viewModel.scheduleReconnect("network change", minimumDelayMs = null)
            }
        } else if (state == ConnectionState.Reconnecting && viewModel.networkMonitor.available.value) {
            Log.i("HomeViewModel", "Network restored during reconnect, retrying now")
        }
    }

        suspend fun onTransportSwitched() {
            if (DrariRelService.connectionState.value == ConnectionState.Connected) {
                Log.i("HomeViewModel", "Transport switch while connected; restarting tunnel socket")
                val pendingReconnect = viewModel.reconnectJob
                // A still-active pending reconnect is cancelled and cleared before the handoff
                // reconnect is scheduled, so only the handoff one remains queued.
                if (pendingReconnect != null && pendingReconnect.isActive) {
                    Log.i("HomeViewModel", "Cancelling pending network verification for confirmed transport handoff")
                    viewModel.reconnectJob?.cancel()
                    viewModel.reconnectJob = null
                }
                viewModel.scheduleReconnect("transport handoff", minimumDelayMs = 800L)
            }
        }
}
