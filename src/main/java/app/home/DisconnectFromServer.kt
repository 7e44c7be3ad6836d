/*
 * Delegates disconnecting to the view model's smart-connect engine.
 */
package app.home

/**
 * Disconnect from server
 */
class DisconnectFromServer(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.smartConnectEngine.disconnect()
    }
}
