package app.health

/** The engine's UI status (SmartConnectEngine.status); sealed so a `when` over it is exhaustive. */
sealed class VpnState

object IdleStatus : VpnState() {
    override fun toString() = "Idle"
}

data class ConnectingState(@JvmField val message: String) : VpnState() {
    override fun toString() = "Connecting(message=$message)"
}

class VerifyingState : VpnState() {
    override fun equals(other: Any?) = other is VerifyingState
    override fun hashCode() = -821175874
    override fun toString() = "Verifying(message=Проверяем соединение...)"
}

data class SwitchingState(@JvmField val serverName: String) : VpnState() {
    override fun toString() = "SwitchingServer(serverName=$serverName)"
}

class FailedState : VpnState() {
    override fun equals(other: Any?) = other is FailedState
    override fun hashCode() = -1215617107
    override fun toString() = "Failed(message=Все серверы недоступны)"
}

data class ConnectedState(@JvmField val serverName: String, @JvmField val protocol: VpnProtocol) : VpnState() {
    override fun toString() = "Connected(serverName=$serverName, protocol=$protocol)"
}
