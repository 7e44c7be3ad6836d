package app.connect

import android.content.Context

/**
 * The ordered server list the smart-connect engine walks (Tier 2): the cached servers that are
 * online, the selected server first.
 */
class ServerRegistry(context: Context, private val serverStore: ServerStore) {
    fun saveServers(servers: List<ServerEntry>) = serverStore.writeServers(servers)

    fun getCachedServers(): List<ServerEntry> = serverStore.readServers()

    fun getEnabledServers(): List<ServerEntry> {
        val selected = serverStore.prefs.getString("selected_server_id", null)?.takeIf { it.isNotEmpty() }
        return getCachedServers().filter { it.isAvailable }.sortedBy { if (it.id == selected) 0 else 1 }
    }
}
