package app.health

/** Kotlin's copy(name = ...) for the Java VpnDebugInfo, whose static copy/copy$default serve Java. */
fun VpnDebugInfo.copy(
    tunnelActive: Boolean = this.tunnelActive,
    configLoaded: Boolean = this.configLoaded,
    lastError: String? = this.lastError,
    handshakeState: String = this.handshakeState,
    protocol: VpnProtocol = this.protocol,
    event: String? = this.event,
): VpnDebugInfo = VpnDebugInfo(tunnelActive, configLoaded, lastError, handshakeState, protocol, event)
