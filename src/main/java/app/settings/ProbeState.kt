package app.settings

import app.health.TunnelStatsSnapshot

/** Where VpnHealthMonitor reads the active tunnel's counters (the engine's active runner). */
fun interface ProbeState {
    fun readStats(): TunnelStatsSnapshot?
}
