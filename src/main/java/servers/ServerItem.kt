package servers

import app.server.ServerInfo
import java.io.IOException
import org.json.JSONArray
import s4.z_2

/**
 * One server of GET /servers: the one server-entry type (app.connect.ServerEntry,
 * app.model.ServerEntry and app.vpn.model.ServerEntry name it; ServerInfo is its Java view).
 */
class ServerItem(
    id: String,
    name: String,
    country: String,
    protocol: String,
    online: Boolean,
    lastCheckedAt: String,
    latencyMs: Int?,
    statusReason: String?,
) : ServerInfo(id, name, country, protocol, online, lastCheckedAt, latencyMs, statusReason) {
    companion object {
        /** The GET servers response (FunctionDispatcher case 16 is the same parser decompiled). */
        fun listFromJson(response: z_2): List<ServerItem> =
            listFromJson(response.r?.d() ?: throw IOException("servers empty body"))

        /** A JSON array of servers: the response body, or the cached list. */
        fun listFromJson(json: String): List<ServerItem> {
            val array = JSONArray(json)
            return (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                ServerItem(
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
