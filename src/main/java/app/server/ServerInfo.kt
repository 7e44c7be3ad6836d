package app.server

import app.vpn.ui.FunctionDispatcher
import org.json.JSONArray
import org.json.JSONObject
import s4.z_2

/**
 * One server of GET /servers. The one server-entry type: app.connect.ServerEntry,
 * app.model.ServerEntry and app.vpn.model.ServerEntry name it, servers.ServerItem is it as the
 * JSON parser builds it. countryCode/city/ping/isAvailable are the UI's names for its fields.
 */
open class ServerInfo(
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

    /** The backend names one protocol per server; it is the only one tried and enabled. */
    val protocolOrder: List<String> get() = listOf(protocol.trim().lowercase())
    val enabledProtocols: Collection<String> get() = protocolOrder

    fun toJson(): JSONObject = JSONObject().put("id", id).put("name", name).put("country", country)
        .put("protocol", protocol).put("online", online).put("last_checked_at", lastCheckedAt)
        .put("latency_ms", latencyMs ?: JSONObject.NULL).put("status_reason", statusReason ?: "")

    override fun equals(other: Any?): Boolean = other is ServerInfo && other.toJson().toString() == toJson().toString()

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ServerEntry(id=$id, name=$name, protocol=$protocol, online=$online)"

    companion object {
        /** The servers response through its parser (FunctionDispatcher case 16). */
        @Suppress("UNCHECKED_CAST")
        fun listFromJson(response: z_2): List<ServerInfo> = FunctionDispatcher(16).invoke(response) as List<ServerInfo>

        /** The same JSON read back from a string (the cached list). */
        fun listFromJson(json: String): List<ServerInfo> {
            val array = JSONArray(json)
            return (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                ServerInfo(
                    o.getString("id"), o.getString("name"), o.getString("country"),
                    o.optString("protocol", "amneziawg"), o.optBoolean("online", true),
                    o.optString("last_checked_at", ""),
                    if (o.isNull("latency_ms")) null else o.optInt("latency_ms"),
                    o.optString("status_reason", "").ifBlank { null },
                )
            }
        }
    }
}
