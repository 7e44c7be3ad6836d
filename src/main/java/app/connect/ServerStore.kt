package app.connect

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The selected server ("selected_server_id"; empty counts as none) and the server list cached
 * after each successful fetch, the fallback when the fetch fails.
 */
class ServerStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("servers", Context.MODE_PRIVATE)

    val prefs: SharedPreferences get() = preferences

    fun readServers(): List<ServerEntry> = try {
        ServerEntry.listFromJson(prefs.getString(KEY_SERVERS, null) ?: "[]")
    } catch (e: Exception) {
        emptyList()
    }

    fun writeServers(servers: List<ServerEntry>) {
        prefs.edit().putString(KEY_SERVERS, JSONArray(servers.map { it.toJson() }).toString()).apply()
    }

    private companion object {
        const val KEY_SERVERS = "servers_cache"
    }
}
