package app.server

import org.json.JSONObject

/**
 * One server of GET /servers, as the Java UI reads it (countryCode/city/ping are its names for
 * country/name/latencyMs). Every instance is a servers.ServerItem, the one server-entry type.
 */
abstract class ServerInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val country: String,
    @JvmField val protocol: String,
    @JvmField val online: Boolean,
    @JvmField val lastCheckedAt: String,
    @JvmField val latencyMs: Int?,
    @JvmField val statusReason: String?,
) {
    @JvmField val countryCode: String = country
    @JvmField val city: String = name
    @JvmField val ping: Int? = latencyMs

    val isAvailable: Boolean get() = online

    /** The backend names one protocol per server; the engine tries it after the one chosen on Home for the picked server. */
    val protocolOrder: List<String> get() = listOf(protocol.trim().lowercase())
    val enabledProtocols: Collection<String> get() = protocolOrder

    fun toJson(): JSONObject = JSONObject().put("id", id).put("name", name).put("country", country)
        .put("protocol", protocol).put("online", online).put("last_checked_at", lastCheckedAt)
        .put("latency_ms", latencyMs ?: JSONObject.NULL).put("status_reason", statusReason ?: "")

    override fun equals(other: Any?): Boolean = other is ServerInfo && other.toJson().toString() == toJson().toString()

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ServerEntry(id=$id, name=$name, protocol=$protocol, online=$online)"
}
