/*
 * Fetches the public IP on the IO dispatcher and stores it in the view model, treating a blank or
 * failed result as null. It then reconciles the street-info error with that result: the error is
 * cleared once an IP is known and raised when the tunnel is Connected but no IP came back.
 */
package app.home

import com.drarirel.app.R
import com.drarirel.app.vpn.DrariRelService
import app.health.ConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionRefresher(private val viewModel: HomeViewModel) {

    private val publicIpFetcher = PublicIpFetcher()

    suspend fun refreshConnectionStatus() {
        viewModel.isFetchingPublicIp.value = true
        val publicIp = withContext(Dispatchers.IO) { publicIpFetcher.fetchPublicIp() }
        viewModel.publicIp.value = if (publicIp.isNullOrBlank()) {
            null
        } else {
            publicIp
        }
        viewModel.isFetchingPublicIp.value = false

        val currentIp = viewModel.publicIp
        val errorMessageRes = viewModel.errorMessageRes
        // Only the street-info error is ever cleared here, so other errors stay; a null IP raises
        // it only while the service reports Connected.
        if (currentIp.value != null && errorMessageRes.value == R.string.street_info_error) {
            errorMessageRes.value = null
        } else if (currentIp.value == null && DrariRelService.connectionState.value == ConnectionState.Connected) {
                errorMessageRes.value = R.string.street_info_error
        }
    }
}
