/*
 * Suspends while collecting the service connection state, passing each value to TunnelStateHandler
 * kind 1, which keeps the public IP current.
 */
package app.home

import com.drarirel.app.vpn.DrariRelService

internal class PublicIpWatcher(private val viewModel: HomeViewModel) {

    suspend fun watchPublicIp() {
        DrariRelService.connectionState.collect(TunnelStateHandler(viewModel, 1))
    }
}
