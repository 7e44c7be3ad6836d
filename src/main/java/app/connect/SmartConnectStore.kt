/*
 * Keeps smart-connect facts in one preferences file, under keys built from the network type's
 * lowercased name. The last success lives under a last_<type>_ prefix, while health and failure
 * keys add the profile id, and per-server failures are keyed by server id and protocol.
 * recordAttempt keeps a rolling list of timestamps and prunes those outside the window on every
 * write.
 */
package app.connect

import android.content.Context
import android.content.SharedPreferences
import app.health.NetworkType

/**
 * Smart-connect memory per network type: the last validated route (written by
 * VpnConfigRepository.saveProfile), profile health ("HEALTHY", "DEAD_DATA_PATH", "LTE_BAD") and
 * failure timestamps (comma-separated ms), plus the one-time legacy_profile_handled flag.
 */
class SmartConnectStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("smart_connect", Context.MODE_PRIVATE)

    class LastSuccess(
        val profileId: String?,
        val protocol: String,
        val serverId: String?,
        val serverName: String?,
    )

    fun getLastSuccess(networkType: NetworkType): LastSuccess? {
        val prefix = lastPrefix(networkType)
        // The protocol key marks a saved success; without it the other last_ keys are ignored.
        // Example: WIFI reads last_wifi_protocol.
        val protocol = prefs.getString("${prefix}protocol", null) ?: return null
        return LastSuccess(
            prefs.getString("${prefix}profile_id", null),
            protocol,
            prefs.getString("${prefix}server_id", null),
            prefs.getString("${prefix}server_name", null),
        )
    }

    /** Appends now to the timestamps under key, dropping those older than windowMs. */
    fun recordAttempt(key: String, windowMs: Long) {
        val now = System.currentTimeMillis()
        // Empty or non-numeric parts are dropped by toLongOrNull. Example: stored "1000,90000000"
        // at now 90000500 with the day window keeps only 90000000 and writes "90000000,90000500".
        val kept = (prefs.getString(key, null) ?: "").split(",")
            .mapNotNull(String::toLongOrNull)
            .filter { now - it < windowMs }
        prefs.edit().putString(key, (kept + now).joinToString(",")).apply()
    }

    fun recordProfileFailure(serverId: String?, protocolName: String) {
        // A null serverId goes into the key as the text null, e.g. server_fail_null_amneziawg.
        recordAttempt("server_fail_${serverId}_$protocolName", DAY_MS)
    }

    companion object {
        /**
         * 86,400,000 ms, the window for per-server failures.
         */
        private const val DAY_MS = 24 * 60 * 60 * 1000L

        fun lastPrefix(networkType: NetworkType): String = "last_${networkType.name.lowercase()}_"

        fun healthKey(networkType: NetworkType, profileId: String): String =
            "health_${networkType.name.lowercase()}_$profileId"

        /**
         * The same key as healthKey, so both names reach one stored value.
         */
        fun profileHealthKey(networkType: NetworkType, profileId: String): String = healthKey(networkType, profileId)

        fun profileFailKey(networkType: NetworkType, profileId: String): String =
            "fail_${networkType.name.lowercase()}_$profileId"
    }
}
