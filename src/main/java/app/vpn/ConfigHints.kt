package app.vpn

/** The config_hints of a /vpn/config answer (the engine reads them as a map: ConfigResult.toHintMap). */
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
) {
    /** The decompiled callers' form of the all-defaults constructor (mask 4095 = every field). */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this()
}
