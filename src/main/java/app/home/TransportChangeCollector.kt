package app.home

import adapter.ForwardingCollector
import kotlin.jvm.internal.Ref

/**
 * Hands each network change to the transport-switch handling (TunnelStateHandler kind 7)
 */
class TransportChangeCollector(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the change flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.networkMonitor.getChanges().collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 6, TunnelStateHandler(viewModel, 7)))
    }
}
