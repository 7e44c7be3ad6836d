package app.health

/**
 * One tunnel profile: the config text for a protocol plus string hints (port_options, mtu_options,
 * udp2raw_*, mtu_override, emergency). The repository calls it ConnectionProfile and reads the
 * same values as serverId/serverName/extras, the runners as config/options.
 */
data class ProfileConfig(
    val id: String?,
    val name: String,
    val configText: String,
    val protocol: VpnProtocol,
    val hints: Map<String, String> = emptyMap(),
) {
    val serverId: String? get() = id
    val serverName: String get() = name
    val config: String get() = configText
    val extras: Map<String, String> get() = hints
    val options: Map<String, String> get() = hints

    fun copy(config: String, protocol: VpnProtocol): ProfileConfig = copy(configText = config, protocol = protocol, hints = hints)
}

typealias ConnectionProfile = ProfileConfig
