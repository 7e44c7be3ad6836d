package app.home

import adapter.ForwardingCollector
import refs.ValueRef

/**
 * Config flow awaiter
 */
class ConfigFlowAwaiter(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the status flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.statusCombiner.getStatusFlow().collect(ForwardingCollector(ValueRef(), 6, TunnelStateHandler(viewModel, 5)))
    }
}
