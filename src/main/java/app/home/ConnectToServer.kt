package app.home

import android.util.Log
import app.health.ConnectionState
import app.health.TransportType
import com.drarirel.app.data.api.ApiException
import com.drarirel.app.vpn.DrariRelService

class ConnectToServer(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // The finally block clears isConnecting on success, on a rethrown error, and on
        // cancellation.
        try {
            // Persist the loaded servers to the registry before deciding whether to refresh
            val currentServers = viewModel.getServers().getValue()
            val registry = viewModel.getServerRegistry()
            // An empty list is never saved, so an empty load leaves the registry as it was.
            if (currentServers.isNotEmpty()) {
                registry.saveServers(viewModel.getServers().getValue())
            }
            // With nothing cached, the refresh is skipped but the connect attempt still runs.
            if (registry.getCachedServers().isEmpty()) {
                Log.i("HomeViewModel", "No cached servers; using active local or embedded emergency config")
            } else {
                // Refresh from the API, then save the refreshed servers to the registry
                viewModel.refreshServers(false)
                // The servers are read again so the registry receives the refreshed list.
                viewModel.getServerRegistry().saveServers(viewModel.getServers().getValue())
            }
            try {
                // The cast fails if the current value is null or not a TransportType.
                val transport = viewModel.getNetworkMonitor().transportState.getCurrent().getValue() as TransportType
                val connected = viewModel.smartConnectEngine.connect(transport)
                if (!connected) {
                    viewModel.getErrorMessageRes().setValue(2131492914)
                }
            } catch (apiException: ApiException) {
                val error = apiException
                // Only HTTP 402 is handled here, and any other API error reaches the caller.
                if (error.getCode() != 402) {
                    throw error
                }
                Log.i("HomeViewModel", "Connect blocked by paywall (HTTP 402)")
                viewModel.getShowPaywall().setValue(true)
                viewModel.getErrorMessageRes().setValue(2131492924)
                DrariRelService.updateState(ConnectionState.Failed)
            }
        } finally {
            viewModel.isConnecting.setValue(false)
        }
    }
}
