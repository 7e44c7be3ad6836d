/*
 * Refreshes the foreground notification each minute while the tunnel is active, rechecking after
 * every wait.
 */
package app.health

import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.delay

class NotificationRefreshJob(
    private val service: DrariRelService,
) {
    suspend fun run() {
        while (service.tunnelActive) {
            delay(60_000)
            if (service.tunnelActive) {
                service.updateForegroundNotification()
            }
        }
    }
}
