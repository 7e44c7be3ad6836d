/*
 * Exercises connect and disconnect from Home against the shared backend. It covers the paywall for
 * free users, failures, the status notification, the order of routes, teardown on stop or close,
 * and config fetching and validation in VpnConfigRepository. A user is paid only through the
 * SubscriptionPrefs write in home(). DrariRelService keeps its state in statics that outlive the
 * activity, so the @After hook disconnects, resets them and waits until the backend's UDP peer can
 * start again. Results come from the service's state flows, the notification manager's shadow and
 * the backend's per-attempt reports.
 */
package com.drarirel.app.vpn

import android.app.NotificationManager
import android.content.ClipboardManager
import app.api.ApiClient
import app.billing.SubscriptionPrefs
import app.connect.AuthStore
import app.connect.ConfigResult
import app.connect.EmergencyConfigProvider
import app.connect.ErrorKind
import app.connect.ServerStore
import app.connect.SmartConnectStore
import app.connect.VpnConfigRepository
import app.health.ConnectionState
import app.start.AppDriver
import app.start.WithBackend
import com.drarirel.app.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.amnezia.awg.backend.GoBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s4.t_2
import java.io.File
import java.net.DatagramSocket
import java.net.InetAddress

// Connect and disconnect from Home through the real MainActivity.
@RunWith(RobolectricTestRunner::class)
class ConnectDisconnectTest : WithBackend() {
    private val app = AppDriver()
    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the test instance was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private fun string(id: Int) = context.getString(id)
    /**
     * Read through Robolectric's shadow to look up the service's status notification by its id.
     */
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    @After
    fun disconnect() {
        // A test that never launched the activity returns here and skips the service reset and the
        // UDP peer restart below.
        if (app.activity == null) return
        // tap returns false when no Disconnect is shown, so the wait runs only if a connection was
        // still up.
        if (app.tap("Disconnect")) app.waitFor(string(R.string.connection_status_disconnected_title), 10000)
        app.quit()
        // The service's state lives in statics; a new process starts Disconnected.
        DrariRelService.resetState()
        // Later checks of connectionState assume every test begins at Disconnected.
        DrariRelService.setState(ConnectionState.Disconnected)
        // A closed UDP socket frees its port once its receiving thread has left.
        app.until(5000) { runCatching { backend.startUdpPeer() }.isSuccess }
    }

    /** Home after the sign-in card; paid only by the test's own write of the cached entitlement. */
    private fun home(paid: Boolean): String {
        // Written before openHome, so the entitlement is in place before Home is shown.
        if (paid) SubscriptionPrefs(context).save("yearly", "active", 0L, false)
        return app.openHome()
    }

    /**
     * Filtering by protocol keeps other protocols' attempts out of the before-and-after counts.
     */
    private fun reportsFor(protocol: String) = backend.reports().filter { it["protocol"] == protocol }

    @Test
    fun aFreeUsersConnectOpensThePaywallWithItsMessage() {
        home(paid = false)
        // Without the entitlement, the tap opens the paywall and no connection attempt starts.
        assertTrue(app.tap(string(2131492955)))
        val paywall = app.waitFor(string(R.string.subscription_restore), 5000)
        assertTrue(paywall, paywall.contains(string(R.string.subscription_restore)))
        // Leaving the paywall returns to Home, which then shows the premium-required error while
        // the service stays Disconnected.
        app.back()
        val screen = app.waitFor(string(R.string.error_premium_required), 3000)
        assertTrue(screen, screen.contains(string(R.string.error_premium_required)))
        assertEquals(ConnectionState.Disconnected, DrariRelService.connectionState.value)
    }

    @Test
    fun withNoServerSelectedOutsideSmartModeItSaysSo() {
        home(paid = true)
        // Counted before the tap, so the last assertion can show that this failure sent no report.
        val before = backend.reports().size
        assertTrue(app.tap("WireGuard")) // picking a protocol leaves smart mode
        assertTrue(app.tap(string(2131492955)))
        val screen = app.waitFor(string(R.string.error_connection_failed), 5000)
        assertTrue(screen, screen.contains(string(R.string.error_connection_failed)))
        assertEquals(ConnectionState.Failed, DrariRelService.connectionState.value)
        assertTrue(app.tap(string(R.string.connection_copy_diagnostics)))
        // Copy diagnostics puts its text on the system clipboard, and the first clip item must
        // name the last error.
        val copied = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("Last error: No server selected"))
        // Failing for a missing server happens before any attempt, so the backend receives no new
        // report.
        assertEquals(before, backend.reports().size)
    }

    @Test
    fun connectShowsConnectingThenConnectedWithTheNotificationAndDisconnectRemovesIt() {
        home(paid = true)
        // Counted first, because exactly one new amneziawg report must follow this connect.
        val before = reportsFor("amneziawg").size
        assertTrue(app.tap(string(2131492955)))
        val connecting = app.waitFor(string(2131492953), 3000)
        assertTrue(connecting, connecting.contains(string(2131492953)))
        val connected = app.waitFor(" Disconnect]", 30000) // the connected server row
        assertTrue(connected, connected.contains(string(R.string.status_connected)) && connected.contains("Amsterdam 1"))
        // The backend's report count is polled for up to 5 s rather than read once.
        assertTrue(app.untilServiceConnected("Amsterdam 1") && app.until(5000) { reportsFor("amneziawg").size > before })
        val report = reportsFor("amneziawg")
        assertEquals(before + 1, report.size)
        // In smart mode the first route is Amsterdam 1 over AmneziaWG, so the report names
        // nl-ams-1 and success.
        assertEquals(true, report.last()["success"])
        assertEquals("nl-ams-1", report.last()["server_id"])

        assertTrue(app.tap("Disconnect"))
        val after = app.waitFor(string(R.string.connection_status_disconnected_title), 10000)
        assertTrue(after, after.contains(string(R.string.connection_status_disconnected_title)))
        // Polled for up to 5 s until the notification under that id is gone.
        assertTrue(app.until(5000) { shadowOf(notifications).getNotification(1001) == null })
        assertEquals(ConnectionState.Disconnected, DrariRelService.connectionState.value)
    }

    @Test
    fun outsideSmartModeThePickedServerComesBeforeTheSavedRouteAndTheChosenProtocolBeforeItsOwn() {
        home(paid = true)
        assertTrue(app.tap(string(2131492955))) // smart mode: Amsterdam 1 over AmneziaWG, now the saved route
        app.waitFor(" Disconnect]", 30000)
        assertTrue(app.untilServiceConnected("Amsterdam 1"))
        // Frankfurt 1 lacks VLESS, so its own WireGuard follows; Amsterdam 1's own AmneziaWG comes after WireGuard.
        for ((card, server, protocol, id) in listOf(listOf(string(R.string.server_select), "Frankfurt 1", "VLESS", "de-fra-1"),
                listOf("DE · Frankfurt 1", "Amsterdam 1", "WireGuard", "nl-ams-1"))) {
            // Round one asks for Frankfurt 1 over VLESS and must land on its WireGuard, reported
            // as de-fra-1. Round two asks for Amsterdam 1 over WireGuard, so the picked protocol
            // beats its saved AmneziaWG. Both rounds therefore expect WireGuard marked active.
            assertTrue(app.tap("Disconnect"))
            val home = app.waitFor(card, 10000) // the card names the connected server until it is down
            assertTrue(home, app.tap(card)) // Home's server card opens the picker
            // The trailing " · " matches the picker row rather than other text that names the
            // server.
            app.waitFor("$server · ", 5000)
            assertTrue(app.tap("$server · ") && app.tap(protocol) && app.tap(string(2131492955)))
            val screen = app.waitFor(" Disconnect]", 30000)
            assertTrue(screen, screen.contains("[$server Disconnect]") && screen.contains("● WireGuard"))
            // The report is matched by server id and success, because earlier wireguard reports
            // from this test may already exist.
            assertTrue(app.until(5000) { reportsFor("wireguard").any { it["server_id"] == id && it["success"] == true } })
            assertTrue(app.untilServiceConnected(server))
        }
    }

    @Test
    fun reconnectStopTakesTheServicesTunnelDownAndStopsIt() {
        home(paid = true)
        assertTrue(app.tap(string(2131492955)))
        app.waitFor(" Disconnect]", 30000)
        // The notification must be present before the stop, or its absence afterwards would prove
        // nothing.
        assertTrue(app.until(5000) { shadowOf(notifications).getNotification(1001) != null })
        // Sent straight to the service rather than through the UI, so no view model takes part in
        // the stop.
        DrariRelService.send(context, DrariRelService.ACTION_RECONNECT_STOP)
        // It stops itself (and its notification) 1 s after the teardown.
        assertTrue(app.until(5000) { shadowOf(notifications).getNotification(1001) == null })
        assertEquals(ConnectionState.Disconnected, DrariRelService.connectionState.value)
        assertNull(DrariRelService.connectedServerName.value)
        // Besides the state flows, the tunnel list must be empty.
        assertTrue(GoBackend(context).runningTunnelNames.isEmpty())
    }

    @Test
    fun closingHomeWhileConnectingTakesTheAttemptsTunnelDownAndHomeOffersConnectAgain() {
        home(paid = true)
        assertTrue(app.tap(string(2131492955)))
        // Waits until a tunnel runs while the state is still Connecting, so the quit lands in the
        // middle of the attempt.
        assertTrue(app.until(20000) { GoBackend(context).runningTunnelNames.isNotEmpty() && DrariRelService.connectionState.value == ConnectionState.Connecting })
        app.quit() // its view model goes, and the attempt with it
        // The tunnel list must empty without any Disconnect tap.
        assertTrue(app.until(5000) { GoBackend(context).runningTunnelNames.isEmpty() })
        val screen = app.openHome()
        // After relaunch, Home must again show the bracketed label that started the attempt.
        assertTrue(screen, screen.contains("[${string(2131492955)}]"))
    }

    @Test
    fun aDisconnectWhileTheServiceWaitsForTheHandshakeEndsDisconnected() {
        // Launching also lets the @After hook reset the service statics once the test ends.
        app.launch()
        // A socket bound to an ephemeral loopback port that never answers, so no handshake can
        // complete.
        val silentPeer = DatagramSocket(0, InetAddress.getLoopbackAddress())
        val key = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="
        // The WireGuard config is written under filesDir/wg, with the silent socket's port as its
        // Endpoint.
        File(context.filesDir, "wg/somon.conf").apply { parentFile!!.mkdirs() }.writeText(
            "[Interface]\nPrivateKey = $key\nAddress = 10.66.0.2/32\n\n[Peer]\nPublicKey = $key\nEndpoint = 127.0.0.1:${silentPeer.localPort}\n")
        DrariRelService.send(context, DrariRelService.ACTION_CONNECT, "Amsterdam 1")
        assertTrue(app.until(5000) { DrariRelService.debugInfo.value.configLoaded }) // bringing the tunnel up
        // The disconnect arrives while the service is still waiting for the handshake.
        DrariRelService.send(context, DrariRelService.ACTION_DISCONNECT)
        // The handshake timeout is still recorded as the last error.
        assertTrue(app.until(10000) { DrariRelService.debugInfo.value.lastError?.contains("handshake timed out") == true })
        // For 2 s the state must never turn Failed: the requested disconnect outranks the timeout.
        assertFalse(app.until(2000) { DrariRelService.connectionState.value == ConnectionState.Failed })
        assertEquals(ConnectionState.Disconnected, DrariRelService.connectionState.value)
        silentPeer.close()
    }

    @Test
    fun withTheUdpPeerStoppedTheEngineTriesTheNextRouteAndEndsFailed() {
        home(paid = true)
        // With the backend's peer stopped, no route can complete a handshake. The @After hook
        // starts the peer again.
        backend.stopUdpPeer()
        assertTrue(app.tap(string(2131492955)))
        // The long timeout leaves room for each route to be tried in turn before the engine gives
        // up.
        val screen = app.waitFor(string(R.string.connection_failed), 120000)
        assertTrue(app.until(5000) { backend.reports().any { it["success"] == false } })
        assertEquals(ConnectionState.Failed, DrariRelService.connectionState.value)
        assertTrue(screen, screen.contains(string(R.string.connection_failed)))
        assertTrue(DrariRelService.debugInfo.value.lastError!!.startsWith("All validated routes failed"))
        // A connection that ends Failed leaves no status notification behind.
        assertNull(shadowOf(notifications).getNotification(1001))
    }

    @Test
    fun configFetchReauthenticatesOnceClassifiesFailuresAndValidates() = runBlocking {
        val auth = AuthStore(context)
        // commit writes the stale token synchronously, so it is in place before the repository's
        // first request.
        auth.prefs.edit().putString("access_token", "stale").commit()
        // The repository is built by hand around the backend's base URL, outside the app's own
        // wiring.
        val repo = VpnConfigRepository(context, ApiClient(listOf(backend.baseUrl()), t_2(OkHttpClient.Builder())), auth,
            ServerStore(context), SmartConnectStore(context), EmergencyConfigProvider(context))
        val ok = repo.loadConfigWithFallback("amneziawg", "nl-ams-1") as ConfigResult.Success
        assertEquals("nl-ams-1", ok.serverId)
        assertTrue(ok.configText!!.contains("[Peer]"))
        assertTrue(auth.prefs.getString("access_token", null) != "stale") // the 401 got a new guest token
        // An unknown server id is classed as ServerNotFound, not as a generic failure.
        assertEquals(ErrorKind.ServerNotFound, (repo.loadConfigWithFallback("vless", "zz-none") as ConfigResult.Failure).error)
        // Taken offline inside try/finally, so the shared backend has the server back for later
        // tests even if the assertion fails.
        backend.setServerOnline("de-fra-1", false)
        try {
            assertEquals(ErrorKind.ConfigUnavailable, (repo.loadConfigWithFallback("wireguard", "de-fra-1") as ConfigResult.Failure).error)
        } finally {
            backend.setServerOnline("de-fra-1", true)
        }

        // A minimal WireGuard text that validation accepts: an Interface with a key and a Peer
        // with an Endpoint.
        val wg = "[Interface]\nPrivateKey = k\n[Peer]\nEndpoint = 127.0.0.1:1\n"
        repo.validateConfig(wg, "wireguard")
        // AmneziaWG additionally takes S1, S2 and H1 to H4; inserting them before [Peer] keeps
        // them in the Interface section.
        val awg = wg.replace("[Peer]", "S1 = 1\nS2 = 2\nH1 = 1\nH2 = 2\nH3 = 3\nH4 = 4\n[Peer]")
        repo.validateConfig(awg, "amneziawg")
        for ((text, protocol) in listOf("  " to "wireguard", wg.replace("[Peer]", "") to "wireguard",
                wg to "amneziawg", awg.replace("[Peer]", "Jc = 3\n[Peer]") to "amneziawg",
                "{\"inbounds\": [], \"outbounds\": []}" to "vless", "{\"inbounds\": [], \"outbounds\": [{}]}" to "vless")) {
            // Each case must throw: blank text, WireGuard without a Peer, plain WireGuard labelled
            // amneziawg, AmneziaWG with Jc added, and VLESS JSON with no outbounds or one empty
            // outbound. The text is the assertion message, so a case that passes names itself.
            assertTrue(text, runCatching { repo.validateConfig(text, protocol) }.isFailure)
        }
    }
}
