/*
 * Connects through Home to servers that offer only one protocol, and checks the local helper each
 * route starts. WireGuard goes through a udp2raw relay bound to a UDP port, and VLESS through a
 * local SOCKS port. Both helpers are probed by trying their ports, and each test then disconnects
 * and waits for the helper to go. The last test calls Udp2RawWgRunner directly with incomplete
 * hints. The @After hook resets the service statics the same way ConnectDisconnectTest's does, but
 * does not restart the UDP peer.
 */
package com.drarirel.app.vpn

import app.billing.SubscriptionPrefs
import app.health.ConnectionState
import app.health.ProfileConfig
import app.health.VpnProtocol
import app.start.AppDriver
import app.start.WithBackend
import com.drarirel.app.R
import java.io.File
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// WireGuard over udp2raw and VLESS through Xray, on servers offering only that protocol.
@RunWith(RobolectricTestRunner::class)
class TunnelsTest : WithBackend() {
    private val app = AppDriver()
    private val context get() = RuntimeEnvironment.getApplication()
    private fun string(id: Int) = context.getString(id)

    @After
    fun disconnect() {
        if (app.activity == null) return
        if (app.tap("Disconnect")) app.waitFor(string(R.string.connection_status_disconnected_title), 10000)
        app.quit()
        DrariRelService.resetState()
        DrariRelService.setState(ConnectionState.Disconnected)
    }

    /** udp2raw's listener, which the WireGuard Endpoint is rewritten to, is bound. */
    private fun relayUp() = runCatching { DatagramSocket(InetSocketAddress("127.0.0.1", 51821)).close() }.isFailure

    /**
     * True only when something accepts a TCP connection on that port, meaning the SOCKS inbound is
     * listening.
     */
    private fun socksOpen() = runCatching { Socket("127.0.0.1", 10808).close() }.isSuccess

    /** Paid by the test's own write; picks the server on Home and taps Connect until Connected. */
    private fun connectOn(server: String): String {
        // The entitlement is written before Home opens, so Connect is allowed.
        SubscriptionPrefs(context).save("yearly", "active", 0L, false)
        app.openHome()
        assertTrue(app.tap(string(R.string.server_select)))
        app.waitFor(server, 5000)
        assertTrue(app.tap(server))
        assertTrue(app.tap(string(2131492955)))
        return app.waitFor(" Disconnect]", 30000) // the connected server row
    }

    /**
     * Polls the backend for up to 5 s for a successful report for that server id.
     */
    private fun reported(server: String) = app.until(5000) { backend.reports().any { it["server_id"] == server && it["success"] == true } }

    /**
     * The wait on gone() is capped at 10 s and its result is ignored, so callers assert the
     * condition again afterwards.
     */
    private fun disconnectAndWait(gone: () -> Boolean) {
        assertTrue(app.tap("Disconnect"))
        app.waitFor(string(R.string.connection_status_disconnected_title), 10000)
        app.until(10000) { gone() }
        assertEquals(ConnectionState.Disconnected, DrariRelService.connectionState.value)
    }

    @Test
    fun udp2rawOnlyServerConnectsThroughTheRelayAndDisconnectStopsIt() {
        val screen = connectOn("Istanbul 1")
        assertTrue(screen, screen.contains(string(R.string.status_connected)) && screen.contains("Istanbul 1"))
        assertTrue(relayUp())
        assertTrue(reported("tr-ist-1"))
        assertTrue(app.untilServiceConnected("Istanbul 1")) // the same notification as WireGuard's
        // Both the relay and the notification must go. The assertion after it re-checks in case
        // the wait ran out.
        disconnectAndWait { !relayUp() && app.statusNotification() == null }
        assertFalse(relayUp() || app.statusNotification() != null)
    }

    @Test
    fun vlessOnlyServerConnectsThroughTheSocksInboundAndDisconnectStopsIt() {
        val screen = connectOn("Helsinki 1")
        assertTrue(screen, screen.contains(string(R.string.status_connected)) && screen.contains("Helsinki 1"))
        assertTrue(socksOpen())
        // The service's protocol flow, not the screen, confirms that the VLESS route was used.
        assertEquals(VpnProtocol.VLESS, DrariRelService.protocol.value)
        assertTrue(reported("fi-hel-1"))
        disconnectAndWait { !socksOpen() }
        assertFalse(socksOpen())
    }

    @Test
    fun aUdp2rawConfigWithoutItsEndpointOrPasswordFailsThatRoute() = runBlocking {
        // nativeLibraryDir is pointed at a directory under the app's data directory before install
        // writes the udp2raw binary into it.
        val dir = File(context.filesDir.parentFile, "native")
        context.applicationInfo.nativeLibraryDir = dir.path
        udp2raw.Udp2Raw.install(dir)
        File(dir, "libudp2raw.so").setExecutable(false, false) // so each start copies it into filesDir again
        // A WireGuard config aimed at the backend's first UDP port. Only the hints change between
        // rounds.
        val wg = "[Interface]\nPrivateKey = x\n[Peer]\nEndpoint = 127.0.0.1:${backend.udpPorts()[0]}\n"
        // One round lacks the endpoint hint and the other lacks the password.
        for (hints in listOf(mapOf("udp2raw_password" to "p"), mapOf("udp2raw_endpoint" to "127.0.0.1"))) {
            val runner = Udp2RawWgRunner()
            // With either hint missing, start returns false and the runner stays inactive.
            assertFalse(runner.start(ProfileConfig("tr-ist-1", "Istanbul 1", wg, VpnProtocol.WireGuard, hints), context))
            assertFalse(runner.isActive)
        }
        // No relay listener is left bound after the failed starts.
        assertFalse(relayUp())
    }
}
