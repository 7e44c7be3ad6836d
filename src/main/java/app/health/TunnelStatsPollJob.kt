/*
 * Reads tunnel stats every 2 s while the tunnel is active, rechecking the flag after each wait.
 */
package app.health

import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.delay

class TunnelStatsPollJob(
    private val service: DrariRelService,
) {
    suspend fun run() {
        while (service.tunnelActive) {
            delay(2_000)
            if (service.tunnelActive) {
                service.readTunnelStats()
            }
        }
    }
}
