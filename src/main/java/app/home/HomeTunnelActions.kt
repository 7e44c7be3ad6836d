package app.home

import android.util.Log

/** Stops the in-process tunnel after a user disconnect (HomeCommand kind 0). */
suspend fun disconnectCleanup(viewModel: HomeViewModel) {
    DisconnectFromServer(viewModel)()
}

/**
 * After a dead data path: tells the backend that this server's route failed, so the reconnect that
 * follows gets another route (the engine has already marked the path dead for this network).
 */
suspend fun rotateRoute(viewModel: HomeViewModel, serverId: String, protocolName: String) {
    Log.i("HomeViewModel", "Rotating route server=$serverId protocol=$protocolName")
    viewModel.smartConnectEngine.configRepo.reportConnection(serverId, protocolName, success = false, source = "dead_data_path")
}
