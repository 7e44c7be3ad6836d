package app.health

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import flow.MutableStateFlowImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Device connectivity as flows, fed by [NetworkMonitorCallback] once [callback] is registered
 * (HomeViewModel does it). One class; app.connect.NetworkMonitor is its DI name.
 */
open class NetworkMonitor(context: Context) {
    @JvmField val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /** Capabilities of every network the callback tracks; locked on itself. */
    @JvmField val capabilities: MutableMap<Network, NetworkCapabilities> = LinkedHashMap()
    @JvmField val isConnected = MutableStateFlowImpl(false)
    @JvmField val transport = MutableStateFlowImpl(TransportType.NONE)
    @JvmField var lastChangeMillis = 0L
    @JvmField val lastNetworkChange = MutableStateFlowImpl(0L)
    @JvmField val lastTransportSwitch = MutableStateFlowImpl(0L)
    @JvmField val callback: ConnectivityManager.NetworkCallback = NetworkMonitorCallback(this)

    /** The online flag and the transport under the names their readers use. */
    val isOnline: MutableStateFlow<Boolean> get() = isConnected
    val connected: MutableStateFlow<Boolean> get() = isConnected
    val available: MutableStateFlow<Boolean> get() = isConnected
    val networkType: MutableStateFlow<TransportType> get() = transport

    fun getNetworkFlow(): StateFlow<Long> = lastNetworkChange
    fun getChanges(): StateFlow<Long> = lastTransportSwitch

    fun resolveType(network: Network): TransportType = transportOf(network)

    fun transportOf(network: Network): TransportType {
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return TransportType.NONE
        return typeOf(caps)
    }

    companion object {
        private fun typeOf(caps: NetworkCapabilities): TransportType = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TransportType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TransportType.CELLULAR
            else -> TransportType.OTHER
        }

        /** The best transport among the tracked networks (Wi-Fi, then cellular), NONE if none. */
        @JvmStatic
        fun currentTransport(monitor: NetworkMonitor): TransportType {
            val types = synchronized(monitor.capabilities) { monitor.capabilities.values.map(::typeOf) }
            return when {
                TransportType.WIFI in types -> TransportType.WIFI
                TransportType.CELLULAR in types -> TransportType.CELLULAR
                types.isNotEmpty() -> TransportType.OTHER
                else -> TransportType.NONE
            }
        }
    }
}
