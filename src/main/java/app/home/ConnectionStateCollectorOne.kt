package app.home

import com.drarirel.app.vpn.DrariRelService

/**
 * Connection state collector (First Implementation)
 */
class ConnectionStateCollectorOne(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends for as long as the flow stays active.
     */
    suspend operator fun invoke() {
        DrariRelService.connectionState.collect(TunnelStateHandler(viewModel, 2))
    }
}
