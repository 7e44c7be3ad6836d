/*
 * Exposes XrayVpnService.connect as a suspending run entry point.
 */
package app.health

import com.drarirel.app.vpn.XrayVpnService

class XrayConnectJob(
    private val service: XrayVpnService,
) {
    suspend fun run() = service.connect()
}
