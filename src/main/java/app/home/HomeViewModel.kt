/*
 * Holds the home screen's state for the VPN client and drives connecting and automatic
 * reconnecting. Construction restores the saved server choice, clears a persisted "connected" flag
 * the service no longer backs, starts the health monitor, registers a callback for non-VPN
 * internet networks and launches collectors that mirror the service's flows into local state and
 * prefs. A tap passes debounce, busy and entitlement checks, then connectToServer runs on IO and
 * hands off to ConnectToServer. Every automatic retry goes through scheduleReconnect, which caps
 * attempts at three. The _busy flag, connectJob and reconnectJob together allow one attempt at a
 * time, and onCleared unregisters the callback and cancels both jobs.
 */
package app.home

import android.app.Application
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionPrefs
import app.billing.SubscriptionRepository
import app.connect.ServerRegistry
import app.connect.ServerStore
import app.connect.SmartConnectStore
import app.connect.VpnConfigRepository
import app.connect.VpnStateStore
import app.health.ConnectionState
import app.health.copy
import app.health.NetworkMonitor
import app.health.OemVendor
import app.health.TransportType
import app.health.VpnProtocol
import app.health.VpnHealthMonitor
import app.model.ServerEntry
import app.server.ServerInfo
import app.settings.ProbeState
import flow.MutableStateFlowImpl
import com.drarirel.app.R
import com.drarirel.app.vpn.BatteryOptimizationHelper
import com.drarirel.app.vpn.ConnectionHealthChecker
import com.drarirel.app.vpn.SmartConnectEngine
import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Home screen state: server selection, connect requests, bounded auto-reconnect
 * and network monitoring.
 */
class HomeViewModel(
    private val configRepository: VpnConfigRepository,
    @JvmField val serverStore: ServerStore,
    smartStore: SmartConnectStore,
    val vpnStateStore: VpnStateStore,
    val serverRegistry: ServerRegistry,
    private val entitlementCache: SubscriptionPrefs,
    private val subscriptionRepository: SubscriptionRepository,
    application: Application,
) : androidx.lifecycle.a0_2() {
    /**
     * Running reconnect coroutine; while it is active, onConnectClicked and scheduleReconnect
     * refuse to start anything, and onCleared cancels it.
     */
    var reconnectJob: Job? = null
    /**
     * Coroutine started by onConnectClicked on the IO dispatcher; it is part of the same
     * one-attempt guard as reconnectJob and _busy.
     */
    var connectJob: Job? = null
    /**
     * Compared with 3 in scheduleReconnect; it goes back to 0 when the limit is hit or the state
     * reaches Connected, and is written from IO coroutines as well as main-thread collectors.
     */
    @Volatile var reconnectAttempts = 0
    /** Time of the last dead-tunnel rotation (TunnelStateHandler's 30 s cooldown). */
    @Volatile var lastDeadTunnelRotationMs = 0L
    @Volatile private var lastConnectedAtMs = 0L
    // Starts 2 s back, so a tap in the first 2 s after boot (elapsedRealtime near 0) is not taken for a repeat.
    @Volatile private var lastConnectTapMs = -2000L

    /**
     * The application context outlives any Activity, so the monitor, engine and battery helper can
     * keep it for the ViewModel's whole life.
     */
    val appContext: Context = application.applicationContext
    val networkMonitor = NetworkMonitor(appContext)
    /**
     * Closed in onCleared; healthMonitor below reads its active tunnel stats.
     */
    val smartConnectEngine = SmartConnectEngine(
        serverRegistry,
        configRepository,
        ConnectionHealthChecker(),
        smartStore,
        appContext,
    )
    /**
     * Probes the active tunnel's counters; a Dead result reaches scheduleReconnect through
     * TunnelStateHandler kind 5, so health failures go through the same attempt limit and busy
     * checks as network-driven retries.
     */
    val healthMonitor = VpnHealthMonitor(viewModelScope, ProbeState { smartConnectEngine.readActiveTunnelStats() })

    /**
     * String resource id of the error to show, null when none; it is cleared on Connected, on a
     * user cancel, and when the unavailable-server error stops applying.
     */
    private val _errorMessageRes = MutableStateFlowImpl<Int?>(null)
    private val _pendingAction = MutableStateFlow<String?>(null)
    /**
     * True from an accepted connect tap until connectToServer's finally block.
     */
    private val _busy = MutableStateFlow(false)
    /** The helpers' names for the flows above. */
    @JvmField val errorMessageRes = _errorMessageRes
    /**
     * These are getters, not initialisers, so they may name backing fields declared further down;
     * they are read only after construction has finished.
     */
    val isConnecting get() = _busy
    val countdownSeconds get() = _cooldown
    val batteryState get() = _batteryWarning
    val lastError get() = _statusMessage
    /** Public IP after connect, and whether its lookup is in flight (ConnectionRefresher). */
    val publicIp = MutableStateFlow<String?>(null)
    val isFetchingPublicIp = MutableStateFlow(false)
    private val _isRefreshing = MutableStateFlow(false)
    private val _statusMessage = MutableStateFlow<String?>(null)
    private val _isDialogVisible = MutableStateFlow(false)
    private val _cooldown = MutableStateFlow<Int?>(null)
    /**
     * Filled by calling buildBatteryState during construction, which reads appContext, so
     * appContext must stay declared above this line.
     */
    private val _batteryWarning = MutableStateFlow(buildBatteryState(dismissed = false))
    private val _servers = MutableStateFlow<List<ServerEntry>>(emptyList())
    /**
     * Null means smart mode, where the engine picks the server; the choice is saved under
     * "selected_server_id".
     */
    private val _selectedServerId = MutableStateFlowImpl<String?>(null)
    /**
     * Kept equal to "_selectedServerId is null" by init and selectServer; connectToServer branches
     * on this flag rather than on the id.
     */
    private val _noServerSelected = MutableStateFlowImpl(true)
    /**
     * Starts from the cached entitlement, then follows entitlementFlow from init.
     */
    private val _showPaywall = MutableStateFlow(!entitlementCache.isPremium())
    val showPaywall get() = _showPaywall

    val servers = _servers.asStateFlow()
    @JvmField val selectedServerId = _selectedServerId
    val isRefreshing = _isRefreshing.asStateFlow()
    val statusMessage = _statusMessage.asStateFlow()
    val isDialogVisible = _isDialogVisible.asStateFlow()
    @JvmField val noServerSelected = _noServerSelected
    val pendingAction = _pendingAction

    /**
     * The inner combine joins the service flows with _busy, the outer one adds health results and
     * the countdown, and the last stage adds the battery warning. Both stateIn stages use
     * WhileSubscribed(5_000), so upstream collection stops five seconds after the last subscriber
     * leaves and restarts on the next one.
     */
    val uiState: StateFlow<HomeUiState> =
        combine(
            combine(
                DrariRelService.connectionState,
                _errorMessageRes,
                DrariRelService.debugInfo,
                DrariRelService.protocol,
                _busy,
            ) { connection, errorRes, info, activeProtocol, busy ->
                HomeUiState(connection, errorRes, info, activeProtocol, busy, 0)
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeUiState(null, null, null, null, false, 31)),
            healthMonitor.latencyMs,
            healthMonitor.lastCheckTimeMs,
            healthMonitor.healthStatus,
            _cooldown,
        ) { state, latency, lastCheckMs, status, remainingSeconds ->
            HomeUiState.copy(state, status, latency, lastCheckMs, remainingSeconds, null, 512)
        }.combine(_batteryWarning) { state, battery ->
            HomeUiState.copy(state, null, null, 0L, null, battery, 480)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeUiState(null, null, null, null, false, 31))

    init {
        val stored = serverStore.prefs.getString("selected_server_id", null)
        // takeIf drops an empty stored id, so it is treated the same as no selection.
        _selectedServerId.value = stored?.takeIf { it.isNotEmpty() }
        _noServerSelected.value = _selectedServerId.value == null

        // Keeps the paywall flag in step with every entitlement change after the cached start
        // value.
        viewModelScope.launch {
            subscriptionRepository.entitlementFlow.collect { entitlement ->
                _showPaywall.value = !entitlement.isPremium
            }
        }

        // Start health monitor asynchronously (may be blocked by OEM)
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO with failures logged and swallowed, so a monitor that cannot start does
            // not stop the rest of init.
            try {
                healthMonitor.start()
            } catch (e: Exception) {
                android.util.Log.w("HomeViewModel", "Health monitor start failed", e)
            }
        }

        // App start recovery: if was connected but service not running, clear stale state
        val wasConnected = vpnStateStore.prefs.getBoolean("connected", false)
        // The persisted flag is kept only when the service reports Connected and also has a
        // connect time; otherwise the store is cleared.
        if (wasConnected) {
            if (DrariRelService._connectionState.value == ConnectionState.Connected &&
                DrariRelService._connectedSinceEpochMs.value != null
            ) {
                android.util.Log.i("HomeViewModel", "State recovery: service still running")
            } else {
                // Service gone but state says connected → stale state, clear it
                android.util.Log.i("HomeViewModel", "State recovery: was connected but service not running, clearing stale state")
                vpnStateStore.clear()
            }
        }

        // Watch connectionState to update VpnStateStore
        viewModelScope.launch {
            DrariRelService.connectionState.collect { state ->
                when (state) {
                    // Stores the service's connect time, or the current time if it has none, so
                    // the persisted uptime start is never null while connected.
                    ConnectionState.Connected -> {
                        _errorMessageRes.value = null
                        _pendingAction.value = null
                        vpnStateStore.connectedSinceEpochMs =
                            DrariRelService._connectedSinceEpochMs.value ?: System.currentTimeMillis()
                        vpnStateStore.connected = true
                    }
                    // Connecting and other states leave the persisted values as they are.
                    ConnectionState.Disconnected, ConnectionState.Failed -> {
                        vpnStateStore.connectedSinceEpochMs = null
                        vpnStateStore.connected = false
                    }
                    else -> Unit
                }
            }
        }

        // Watch for natural completions via DebugInfo change
        viewModelScope.launch {
            // A last error containing "cancelled by user" (any case) clears the pending action and
            // the error.
            DrariRelService.debugInfo.collect { info ->
                if (info.lastError?.contains("cancelled by user", ignoreCase = true) == true) {
                    _pendingAction.value = null
                    _errorMessageRes.value = null
                }
            }
        }

        // Re-evaluate the battery warning once the tunnel is up
        viewModelScope.launch {
            DrariRelService.connectionState.collect { state ->
                if (state == ConnectionState.Connected) {
                    // The dismissed flag is carried over, so a dismissed warning stays hidden when
                    // the tunnel comes up.
                    _batteryWarning.value = buildBatteryState(_batteryWarning.value.dismissed)
                }
            }
        }

        // A successful connection ends the reconnect sequence
        viewModelScope.launch {
            DrariRelService.connectionState.collect { state ->
                if (state == ConnectionState.Connected) {
                    // With this reset, three failed reconnects in a row give up, but a success in
                    // between starts the count again.
                    reconnectAttempts = 0
                    lastConnectedAtMs = SystemClock.elapsedRealtime()
                }
            }
        }

        viewModelScope.launch {
            // Every emission goes through onServersLoaded, the same path a manual refresh takes.
            configRepository.serversFlow.collect { loadedServers ->
                onServersLoaded(loadedServers)
            }
        }

        val connectivityManager = networkMonitor.connectivityManager
        // NOT_VPN makes the callback follow the underlying network rather than the app's own
        // tunnel.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
        try {
            connectivityManager.registerNetworkCallback(request, networkMonitor.callback)
            // Seeds online state and transport type from the current default network; if
            // registration throws, both keep their defaults.
            val activeNetwork = connectivityManager.activeNetwork
            networkMonitor.isOnline.value = activeNetwork != null
            networkMonitor.networkType.value =
                if (activeNetwork != null) networkMonitor.resolveType(activeNetwork) else TransportType.NONE
            Log.i("NetworkMonitor", "Network monitoring started, type=${networkMonitor.networkType.value}")
        } catch (e: Exception) {
            Log.w("NetworkMonitor", "Failed to register network callback", e)
        }

        // Retry a failed connection once the network comes back
        viewModelScope.launch {
            networkMonitor.isOnline.collect { online ->
                // Only a Failed connection is retried when connectivity returns, with a picked server
                // or in smart mode, after scheduleReconnect's back-off countdown.
                if (online &&
                    DrariRelService.connectionState.value == ConnectionState.Failed
                ) {
                    // Passing null sets no minimum delay of its own.
                    scheduleReconnect("network restored", null)
                }
            }
        }

        viewModelScope.launch {
            networkMonitor.networkType.collect { type ->
                Log.i("HomeViewModel", "Network type: $type")
            }
        }

        // The watchers of TunnelStateHandler's kinds 0-7; they end with viewModelScope.
        viewModelScope.launch { ConnectionStateWatcher(this@HomeViewModel).watchConnectionState() }
        viewModelScope.launch { PublicIpWatcher(this@HomeViewModel).watchPublicIp() }
        viewModelScope.launch { VpnStatePersister(this@HomeViewModel)() }
        viewModelScope.launch { ReconnectAttemptsResetter(this@HomeViewModel)() }
        viewModelScope.launch { StatusFlowCollector(this@HomeViewModel)() }
        viewModelScope.launch { HealthLevelCollector(this@HomeViewModel)() }
        viewModelScope.launch { NetworkFlowCollector(this@HomeViewModel)() }
        viewModelScope.launch { TransportChangeCollector(this@HomeViewModel)() }

        viewModelScope.launch {
            // showLoading makes the first load drive isRefreshing.
            val result = runCatching { refreshServers(showLoading = true) }
            // The error is shown only if nothing could be listed, not even the cache (refreshServers
            // answers that with false rather than a failure).
            if (result.getOrNull() != true && _servers.value.isEmpty()) {
                _errorMessageRes.value = R.string.error_no_servers_available
            }
        }
    }

    /**
     * When dismissed is true, needs is forced to false without asking the helper, but the brand
     * and exemption status are still read fresh each call; the when covers every OemVendor.
     */
    fun buildBatteryState(dismissed: Boolean): BatteryOptimizationUiState {
        val brand = BatteryOptimizationHelper.detectOemBrand()
        val isExempted = BatteryOptimizationHelper.isIgnoringBatteryOptimizations(appContext)
        val needs = if (dismissed) false else BatteryOptimizationHelper.needsBatteryWarning(appContext)
        val displayName = when (brand) {
            OemVendor.XIAOMI -> "Xiaomi / Redmi / Poco"
            OemVendor.HUAWEI -> "Huawei / Honor"
            OemVendor.OPPO -> "Oppo / OnePlus"
            OemVendor.VIVO -> "Vivo / iQOO"
            OemVendor.SAMSUNG -> "Samsung"
            OemVendor.REALME -> "Realme"
            OemVendor.GENERIC -> "Android"
        }
        return BatteryOptimizationUiState(needs, displayName, isExempted, dismissed)
    }

    /**
     * Checks run in order: debounce, one-attempt guard, connection state, then entitlement. Only
     * Disconnected or Failed start an attempt, and lastConnectTapMs moves only when one starts.
     * With a start at 10_000 ms, a tap at 11_500 is ignored (1_500 < 2_000), and a tap at 12_000
     * passes the debounce.
     */
    fun onConnectClicked() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastConnectTapMs < 2000L) {
            Log.i("HomeViewModel", "Ignoring connect tap during debounce window")
            return
        }
        if (_busy.value || connectJob?.isActive == true || reconnectJob?.isActive == true) {
            Log.i("HomeViewModel", "Ignoring connect tap while an attempt is active")
            return
        }
        when (DrariRelService.connectionState.value) {
            ConnectionState.Disconnected,
            ConnectionState.Failed,
            -> {
                if (!entitlementCache.isPremium()) {
                    _showPaywall.value = true
                    _errorMessageRes.value = R.string.error_premium_required
                    return
                }
                lastConnectTapMs = now
                _errorMessageRes.value = null
                _busy.value = true
                // Immediate UI feedback
                DrariRelService.setState(ConnectionState.Connecting)
                connectJob?.cancel()
                connectJob = viewModelScope.launch(Dispatchers.IO) { connectToServer() }
            }
            else -> Unit
        }
    }

    /**
     * Passing null switches to smart mode. The unavailable-server error is cleared only when the
     * new choice is smart mode or an available server; other errors are left alone.
     */
    fun selectServer(serverId: String?) {
        _selectedServerId.value = serverId
        _noServerSelected.value = serverId == null
        val selected = _servers.value.find { it.id == serverId }
        if (serverId == null || selected?.isAvailable == true) {
            if (_errorMessageRes.value == R.string.error_selected_server_unavailable) {
                _errorMessageRes.value = null
            }
        }

        if (serverId != null) {
            serverStore.prefs.edit()
                .putString("selected_server_id", serverId)
                .apply()
        } else {
            serverStore.prefs.edit()
                .remove("selected_server_id")
                .apply()
        }
    }

    /**
     * Entitlement is checked again on IO. Marking the state Failed here keeps the Connecting state
     * set by the tap from lingering.
     */
    private suspend fun connectToServer() {
        try {
            if (!entitlementCache.isPremium()) {
                _showPaywall.value = true
                _errorMessageRes.value = R.string.error_premium_required
                DrariRelService.setState(ConnectionState.Failed)
                return
            }

            // Smart mode (no server selected) leaves the choice to the engine.
            if (!_noServerSelected.value) {
            // In manual mode, a missing id, an unknown id or an unavailable server throws into the
            // catch below, which shows the generic connection error.
            val serverId = _selectedServerId.value ?: throw IllegalStateException("No server selected")
            val server =
                _servers.value.firstOrNull { it.id == serverId } ?: throw IllegalStateException("Server not found")
            if (!server.isAvailable) throw IllegalStateException("Server unavailable")

            Log.i("HomeViewModel", "connect start host=${server.name}")
            }

            // Both modes end here, with this ViewModel handed to ConnectToServer.
            ConnectToServer(this)()
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so a cancelled job, for example from onCleared, is not
            // reported as a failed connection.
            throw cancelled
        } catch (e: Exception) {
            _errorMessageRes.value = R.string.error_connection_failed
            // The cause ("No server selected", ...) goes to the diagnostics' last error.
            DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(lastError = e.message)
            DrariRelService.setState(ConnectionState.Failed)
        } finally {
            // Runs on every exit, including the entitlement return and cancellation, so taps and
            // scheduled reconnects are accepted again.
            _busy.value = false
        }
    }

    /**
     * Replaces the list, then checks the saved choice. A server that is gone drops to smart mode
     * through selectServer, which also removes the pref. One that is present but unavailable shows
     * the error, and one available again clears only that error. With no selection, nothing more
     * happens.
     */
    private fun onServersLoaded(loadedServers: List<ServerEntry>) {
        _servers.value = loadedServers
        val selected = _selectedServerId.value ?: return
        val serverStillExists = loadedServers.find { it.id == selected }
        when {
            serverStillExists == null -> selectServer(null)
            !serverStillExists.isAvailable -> {
                _errorMessageRes.value = R.string.error_selected_server_unavailable
            }
            _errorMessageRes.value == R.string.error_selected_server_unavailable -> {
                _errorMessageRes.value = null
            }
        }
    }

    /**
     * Runs a visible countdown for the given duration (ms).
     * Ticks every second and sets _cooldown.value to remaining seconds.
     */
    suspend fun runCountdown(durationMs: Long) {
        if (durationMs <= 0) {
            _cooldown.value = null
            return
        }
        var remainingMs = durationMs
        while (remainingMs > 0) {
            // Remaining time is rounded up to whole seconds. 2_500 ms shows 3, then after 1_000 ms
            // shows 2, after another 1_000 ms shows 1, waits the last 500 ms, and ends at null.
            val seconds = ((remainingMs + 999) / 1000).toInt()
            _cooldown.value = seconds
            val step = minOf(1000L, remainingMs)
            delay(step)
            remainingMs -= step
        }
        _cooldown.value = null
    }

    /**
     * Tries the network first and saves the result to serverStore, then falls back to the stored
     * copy. It returns false only when the fetch fails and the cache is empty, and cancellation is
     * rethrown rather than treated as a failed fetch.
     */
    suspend fun refreshServers(showLoading: Boolean): Boolean {
        try {
            if (showLoading) {
                _isRefreshing.value = true
            }
            try {
                val loadedServers = configRepository.fetchServers()
                serverStore.writeServers(loadedServers)
                onServersLoaded(loadedServers)
                return true
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Fall back to cached servers so the UI can still show a list after temporary outages.
            }
            val cachedServers = serverStore.readServers()
            if (cachedServers.isNotEmpty()) {
                onServersLoaded(cachedServers)
                return true
            }
            return false
        } finally {
            // Cleared in finally, so the loading indicator stops on success, fallback, false and
            // exceptions alike.
            if (showLoading) {
                _isRefreshing.value = false
            }
        }
    }

    /**
     * The one auto-reconnect path (dead tunnel, network change, transport handoff, network restored):
     * the attempt limit here, then [reconnect] with its back-off, countdown and network wait.
     */
    fun scheduleReconnect(reason: String, minimumDelayMs: Long?) {
        // The same one-attempt guard as onConnectClicked, so a trigger arriving during a manual
        // connect is dropped, not queued.
        if (reconnectJob?.isActive == true || connectJob?.isActive == true || _busy.value) {
            Log.i("HomeViewModel", "Skipping reconnect schedule while another connection attempt is active")
            return
        }
        // Without premium, no attempt is made and no counter changes; only the paywall is raised.
        if (!entitlementCache.isPremium()) {
            _showPaywall.value = true
            return
        }
        // At three attempts it gives up: the state becomes Failed, the reason goes to debug info,
        // any countdown is cleared and the count goes back to 0, so a later trigger starts a fresh
        // sequence.
        if (reconnectAttempts >= 3) {
            Log.w("HomeViewModel", "Max reconnect attempts (3) reached, giving up")
            DrariRelService.setState(ConnectionState.Failed)
            DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(
                lastError = "Reconnect failed after 3 attempts",
            )
            _errorMessageRes.value = R.string.error_reconnect_failed
            _cooldown.value = null
            reconnectAttempts = 0
            return
        }
        // Runs on IO; its Job is what the guard at the top checks.
        reconnectJob = viewModelScope.launch(Dispatchers.IO) {
            // Counted by reconnect when it really reconnects; the Connected collector resets it to 0.
            reconnect(minimumDelayMs, reason)
        }
    }

    /** The tunnel's server name and connect time, for Home's row and uptime. */
    val connectedServerName get() = DrariRelService.connectedServerName
    val connectedSinceEpochMs get() = DrariRelService.connectedSinceEpochMs

    /** The selected server as Home's card shows it (one server-entry type), null if none. */
    val selectedServerInfo: ServerInfo?
        get() = _servers.value.find { it.id == _selectedServerId.value } as? ServerInfo

    /** The server picker (Home's card opens it; a pick closes it). */
    fun showServerPicker(visible: Boolean) {
        _isDialogVisible.value = visible
    }

    fun onBatteryWarningDismissed() {
        // The dismissed state is kept, and the Connected collector passes it on when it
        // re-evaluates the warning.
        _batteryWarning.value = buildBatteryState(dismissed = true)
    }

    override fun onCleared() {
        try {
            // Android throws if the callback was never registered, as when registration failed in
            // init, so the failure is only logged and cleanup goes on.
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.callback)
            Log.i("NetworkMonitor", "Network monitoring stopped")
        } catch (e: Exception) {
            Log.w("NetworkMonitor", "Failed to unregister network callback", e)
        }
        healthMonitor.release()
        reconnectJob?.cancel()
        connectJob?.cancel()
        smartConnectEngine.close()
    }
}
