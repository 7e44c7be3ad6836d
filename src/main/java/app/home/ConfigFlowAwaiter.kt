package app.home

import adapter.ForwardingCollector
import kotlin.jvm.internal.Ref

/**
 * Config flow awaiter
 */
class ConfigFlowAwaiter(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the status flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.statusCombiner.getStatusFlow().collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 6, TunnelStateHandler(viewModel, 5)))
    }
}
