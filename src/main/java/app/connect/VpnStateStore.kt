package app.connect

import android.content.Context
import android.content.SharedPreferences

/**
 * The last connected session ("connected", "protocol", "server_id", "server_name",
 * "connected_since"), so a cold start can tell a live session from a stale one.
 */
class VpnStateStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("vpn_state", Context.MODE_PRIVATE)

    var connected: Boolean
        get() = prefs.getBoolean("connected", false)
        set(value) = prefs.edit().putBoolean("connected", value).apply()

    var connectedSinceEpochMs: Long?
        get() = if (prefs.contains("connected_since")) prefs.getLong("connected_since", 0L) else null
        set(value) {
            val editor = prefs.edit()
            if (value == null) editor.remove("connected_since") else editor.putLong("connected_since", value)
            editor.apply()
        }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
