package app.vpn

/**
 * The config_hints of a /vpn/config answer. It is also the Map<String, String> the engine and the
 * runners read, under the JSON names ("port_options" and "mtu_options" as comma lists, "udp2raw_*",
 * "reality_*"); absent hints are absent keys.
 */
data class ConfigHints @JvmOverloads constructor(
    val mtuOptions: List<Int> = emptyList(),
    val portOptions: List<Int> = emptyList(),
    val udp2rawEndpoint: String? = null,
    val udp2rawPort: Int? = null,
    val udp2rawPassword: String? = null,
    val udp2rawMode: String? = null,
    val realityHost: String? = null,
    val realityPort: Int? = null,
    val realitySni: String? = null,
    val realityPbk: String? = null,
    val realitySid: String? = null,
    val realityFlow: String? = null,
    val recommendedMtu: Int? = null,
) : AbstractMap<String, String>() {
    /** The decompiled callers' form of the all-defaults constructor (mask 4095 = every field). */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this()

    override val entries: Set<Map.Entry<String, String>>
        get() = listOf(
            "mtu_options" to mtuOptions.joinToString(","),
            "port_options" to portOptions.joinToString(","),
            "udp2raw_endpoint" to udp2rawEndpoint,
            "udp2raw_port" to udp2rawPort?.toString(),
            "udp2raw_password" to udp2rawPassword,
            "udp2raw_mode" to udp2rawMode,
            "reality_host" to realityHost,
            "reality_port" to realityPort?.toString(),
            "reality_sni" to realitySni,
            "reality_pbk" to realityPbk,
            "reality_sid" to realitySid,
            "reality_flow" to realityFlow,
            "recommended_mtu" to recommendedMtu?.toString(),
        ).mapNotNull { (k, v) -> if (v.isNullOrEmpty()) null else k to v }.toMap().entries
}
