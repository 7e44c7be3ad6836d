package app.home

import com.drarirel.app.vpn.DrariRelService

/**
 * Resets the reconnect attempts on each Connected (TunnelStateHandler kind 3)
 */
class ReconnectAttemptsResetter(private val viewModel: HomeViewModel) {
    /**
     * Collect suspends for as long as the flow stays active.
     */
    suspend operator fun invoke() {
        DrariRelService.connectionState.collect(TunnelStateHandler(viewModel, 3))
    }
}
