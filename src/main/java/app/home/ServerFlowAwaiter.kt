package app.home

import adapter.ForwardingCollector
import refs.ValueRef

/**
 * Server flow awaiter
 */
class ServerFlowAwaiter(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the network flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.networkMonitor.getNetworkFlow().collect(ForwardingCollector(ValueRef(), 6, TunnelStateHandler(viewModel, 6)))
    }
}
