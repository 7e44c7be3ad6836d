/*
 * Suspends while collecting the service connection state, passing each value to TunnelStateHandler
 * kind 0, which drives health monitoring.
 */
package app.home

import com.drarirel.app.vpn.DrariRelService

internal class ConnectionStateWatcher(private val viewModel: HomeViewModel) {

    suspend fun watchConnectionState() {
        DrariRelService.connectionState.collect(TunnelStateHandler(viewModel, 0))
    }
}
