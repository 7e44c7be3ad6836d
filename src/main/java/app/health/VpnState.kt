package app.health

/** The engine's UI status (SmartConnectEngine.status), extended by the Java state classes beside it. */
abstract class VpnState

object IdleStatus : VpnState() {
    override fun toString() = "Idle"
}
