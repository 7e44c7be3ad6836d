package app.vpn

/** A /vpn/config answer: the protocol the backend chose, its config text (INI or Xray JSON) and hints. */
data class VpnConfig @JvmOverloads constructor(
    val protocol: String,
    val configText: String,
    val hints: ConfigHints = ConfigHints(),
    val serverName: String? = null,
)
