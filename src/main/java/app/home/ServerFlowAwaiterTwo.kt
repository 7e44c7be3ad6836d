package app.home

import adapter.ForwardingCollector
import kotlin.jvm.internal.Ref

/**
 * Server flow awaiter (Second Implementation)
 */
class ServerFlowAwaiterTwo(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the change flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.networkMonitor.getChanges().collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 6, TunnelStateHandler(viewModel, 7)))
    }
}
