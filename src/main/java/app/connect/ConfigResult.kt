package app.connect

import app.health.ProfileConfig
import app.vpn.model.ConfigHints

/** Where a config came from; its name is persisted as the last success's source. */
enum class ConnectSource { Network, LocalFallback, EmbeddedEmergency }

/** Why a config could not be had (VpnConfigRepository.toErrorKind). */
enum class ErrorKind { Auth, ServerNotFound, ConfigUnavailable, Network, Unknown }

/** The result of loading a config: ready to connect, or a typed failure. */
sealed class ConfigResult {
    /** The engine calls it ConnectReady; hints are given as the API's ConfigHints and read as a map. */
    class Success(
        val source: ConnectSource,
        val protocol: String,
        val serverId: String? = null,
        val serverName: String? = null,
        hints: ConfigHints? = null,
        val configText: String? = null,
    ) : ConfigResult() {
        val hints: Map<String, String> = hints.toHintMap()
    }

    class Failure(val error: ErrorKind, val message: String) : ConfigResult()
}

typealias ConnectReady = ConfigResult.Success

/** A validated profile with its id and route facts; the engine calls it RouteCandidate. */
data class ConfigProfile(
    val profile: ProfileConfig,
    val source: ConnectSource,
    val profileId: String,
    val transport: String,
    val port: Int?,
    val mtu: Int?,
    val peer: String?,
)

typealias RouteCandidate = ConfigProfile

/** The API's config_hints as the string map the engine and runners read (lists comma-joined). */
fun ConfigHints?.toHintMap(): Map<String, String> {
    if (this == null) return emptyMap()
    return listOf(
        "mtu_options" to mtuOptions.orEmpty().joinToString(",").ifEmpty { null },
        "port_options" to portOptions.orEmpty().joinToString(",").ifEmpty { null },
        "recommended_mtu" to recommendedMtu?.toString(),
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
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
