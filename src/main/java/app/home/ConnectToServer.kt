/*
 * Performs one connect attempt: saves any loaded servers to the view model's registry, calls
 * refreshServers(false) and saves again only if the registry then has cached servers, and asks the
 * smart-connect engine to connect over the current transport. An unsuccessful connect or HTTP 402
 * sets an error message resource; 402 also shows the paywall and marks the service Failed.
 */
package app.home

import android.util.Log
import app.health.ConnectionState
import com.drarirel.app.data.api.ApiException
import com.drarirel.app.vpn.DrariRelService

class ConnectToServer(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        try {
            // Persist the loaded servers to the registry before deciding whether to refresh
            val currentServers = viewModel.servers.value
            val registry = viewModel.serverRegistry
            if (currentServers.isNotEmpty()) {
                registry.saveServers(viewModel.servers.value)
            }
            // An empty registry skips the refresh but still attempts the connect.
            if (registry.getCachedServers().isEmpty()) {
                Log.i("HomeViewModel", "No cached servers; using active local or embedded emergency config")
            } else {
                // Refresh from the API, then save the refreshed servers to the registry
                viewModel.refreshServers(false)
                viewModel.serverRegistry.saveServers(viewModel.servers.value)
            }
            try {
                val transport = viewModel.networkMonitor.transport.value
                val connected = viewModel.smartConnectEngine.connect(transport)
                if (!connected) {
                    viewModel.errorMessageRes.value = 2131492914
                }
            } catch (apiException: ApiException) {
                val error = apiException
                // Non-402 API errors propagate to the caller.
                if (error.code != 402) {
                    throw error
                }
                Log.i("HomeViewModel", "Connect blocked by paywall (HTTP 402)")
                viewModel.showPaywall.value = true
                viewModel.errorMessageRes.value = 2131492924
                DrariRelService.setState(ConnectionState.Failed)
            }
        } finally {
            // Clears the flag on success, rethrow or cancellation.
            viewModel.isConnecting.value = false
        }
    }
}
