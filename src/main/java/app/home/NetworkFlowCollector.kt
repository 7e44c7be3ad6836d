package app.home

import adapter.ForwardingCollector
import kotlin.jvm.internal.Ref

/**
 * Hands each network value to the network-change handling (TunnelStateHandler kind 6)
 */
class NetworkFlowCollector(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the network flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.networkMonitor.getNetworkFlow().collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 6, TunnelStateHandler(viewModel, 6)))
    }
}
