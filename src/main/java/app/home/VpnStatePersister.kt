package app.home

import com.drarirel.app.vpn.DrariRelService

/**
 * Persists each connection state (TunnelStateHandler kind 2)
 */
class VpnStatePersister(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends for as long as the flow stays active.
     */
    suspend operator fun invoke() {
        DrariRelService.connectionState.collect(TunnelStateHandler(viewModel, 2))
    }
}
