/*
 * Hands each smart-connect engine status to TunnelStateHandler kind 4.
 */
package app.home

/**
 * Status flow collector
 */
class StatusFlowCollector(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.smartConnectEngine.status.collect(TunnelStateHandler(viewModel, 4))
    }
}
