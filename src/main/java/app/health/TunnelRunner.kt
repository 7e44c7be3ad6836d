package app.health

import android.content.Context

/** Brings one protocol's tunnel up and down and reports its traffic counters. */
interface TunnelRunner {
    val protocol: VpnProtocol
    val isActive: Boolean

    suspend fun start(profile: ProfileConfig, context: Context): Boolean

    suspend fun stop()

    fun readStats(): TunnelStatsSnapshot?
}
