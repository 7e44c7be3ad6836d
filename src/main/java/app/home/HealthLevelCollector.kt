package app.home

import adapter.ForwardingCollector
import kotlin.jvm.internal.Ref

/**
 * Hands each health level to the dead-tunnel handling (TunnelStateHandler kind 5)
 */
class HealthLevelCollector(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the status flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.healthMonitor.getStatusFlow().collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 6, TunnelStateHandler(viewModel, 5)))
    }
}
