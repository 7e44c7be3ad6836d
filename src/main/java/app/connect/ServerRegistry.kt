package app.connect

import android.content.Context

/**
 * The ordered server list the smart-connect engine walks (Tier 2): the cached servers that are
 * online, the selected server first.
 */
class ServerRegistry(context: Context, private val serverStore: ServerStore) {
    fun saveServers(servers: List<ServerEntry>) = serverStore.writeServers(servers)

    fun getCachedServers(): List<ServerEntry> = serverStore.readServers()

    /** The server picked on Home outside smart mode (turning smart mode on clears it), else null. */
    fun getSelectedServerId(): String? = serverStore.prefs.getString("selected_server_id", null)?.takeIf { it.isNotEmpty() }

    fun getEnabledServers(): List<ServerEntry> {
        val selected = getSelectedServerId()
        return getCachedServers().filter { it.isAvailable }.sortedBy { if (it.id == selected) 0 else 1 }
    }
}
