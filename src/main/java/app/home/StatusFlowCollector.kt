package app.home

/**
 * Status flow collector
 */
class StatusFlowCollector(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends until the status flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.smartConnectEngine.getStatus().collect(TunnelStateHandler(viewModel, 4))
    }
}
