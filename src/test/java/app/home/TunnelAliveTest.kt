/*
 * Runs real connects on a paid account against the backend's UDP peer and checks how the app keeps
 * the tunnel alive or gives up on it. It covers health levels after the peer stops, reconnect
 * attempts driven by network callbacks delivered by hand through Robolectric's ConnectivityManager
 * shadow, the auto-reconnect setting and the cleanup of saved state at start. connect prepares the
 * subscription and VPN consent, can pick a server, and returns once Home shows Healthy. The last
 * tests call VpnHealthMonitor and NetworkMonitor directly with made-up results and networks.
 */
package app.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.billing.SubscriptionPrefs
import app.connect.VpnStateStore
import app.health.ConnectionState
import app.health.HealthCheckResult
import app.health.HealthLevel
import app.health.NetworkMonitor
import app.health.TransportType
import app.health.VpnHealthMonitor
import app.settings.ProbeState
import app.start.AppDriver
import app.start.WithBackend
import com.drarirel.app.R
import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

// Keeping the tunnel alive, through the real DrariRelApp and MainActivity on a paid account.
@RunWith(RobolectricTestRunner::class)
class TunnelAliveTest : WithBackend() {
    private val app = AppDriver()
    private val context get() = RuntimeEnvironment.getApplication()

    private fun string(id: Int) = context.getString(id)

    @After
    fun reset() {
        // activity may be null or already destroyed when the test quit the app itself; only a live
        // screen is disconnected and closed.
        if (app.activity?.isDestroyed == false) {
            // A tunnel left up would go on writing the service's state (statics) into the next test.
            if (app.tap("Disconnect")) app.waitFor(string(R.string.connection_status_disconnected_title), 10000)
            app.quit()
        }
        // The dead-peer test stops the peer, so it is started again for the next test.
        backend.startUdpPeer()
        DrariRelService.setState(ConnectionState.Disconnected)
    }

    /** The user (paid, VPN consent given earlier) picks Amsterdam (or stays in smart mode) and connects; returns once Home shows Healthy. */
    private fun connect(pick: Boolean = true, open: Boolean = true): String {
        // Records an active monthly subscription before Home opens.
        SubscriptionPrefs(context).save("monthly", "active", 0L, false)
        // A null prepare result means VpnService.prepare returns null, so no consent dialog is
        // shown.
        ShadowVpnService.setPrepareResult(null)
        if (open) app.openHome()
        if (pick) {
            app.waitFor("Amsterdam", 10000)
            assertTrue(app.tap("Select a server"))
            app.waitFor("Amsterdam 1", 10000)
            assertTrue(app.tap("Amsterdam 1"))
            // Lets 500 ms of app time pass so the pick settles before connecting.
            app.advance(500)
        }
        assertTrue(app.tap(string(2131492955)))
        // Waits up to 60 s for a full connect and first health check, then checks that the
        // connected flag was saved.
        val screen = app.waitFor("Healthy", 60000)
        assertTrue(screen, screen.contains("Healthy"))
        assertTrue(VpnStateStore(context).connected)
        return screen
    }

    @Test
    fun deadPeerGoesDegradedThenDeadAndTheRouteRotates() {
        connect()
        // With the peer gone, health goes through Degraded to Dead; bringing it back starts a
        // reconnect.
        backend.stopUdpPeer()
        var screen = app.waitFor("Degraded", 60000)
        assertTrue(screen, screen.contains("Degraded"))
        screen = app.waitFor("Dead", 40000)
        assertTrue(screen, screen.contains("Dead"))
        backend.startUdpPeer()
        screen = app.waitFor("Reconnecting", 10000)
        assertTrue(screen, screen.contains("Reconnecting"))
        // The route is reported failed and the reconnect validates a new profile (a success report after it).
        val rotated = { backend.reports().dropWhile { !(it["success"] == false && it.toString().contains("dead_data_path")) } }
        app.until(60000) { rotated().any { it["success"] == true } }
        assertTrue(backend.reports().toString(), rotated().any { it["success"] == true })
        assertTrue(app.until(30000) { DrariRelService.connectionState.value == ConnectionState.Connected })
    }

    @Test
    fun lostNetworkReconnectsWithItsCountdownAndGivesUpAfterThreeAttempts() {
        connect()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // These are the callbacks the app registered; delivering onLost and onAvailable to each of
        // them plays out the network dropping and coming back.
        val callbacks = shadowOf(manager).networkCallbacks
        assertFalse(callbacks.isEmpty())
        // Lost while connected: "network change" counts attempt 1, waits 15 s for the network, then fails.
        callbacks.forEach { it.onLost(network) }
        var screen = app.waitFor(string(R.string.connection_failed_no_network), 40000)
        assertTrue(screen, screen.contains(string(R.string.connection_failed_no_network)))
        // Back while Failed: attempts 2 and 3 run their back-off countdown (3 s, 6 s); the network drops again.
        for (seconds in listOf(3, 6)) {
            callbacks.forEach { it.onAvailable(network) }
            // The countdown text is formatted with the back-off for that attempt, 3 s and then 6
            // s.
            screen = app.waitFor(context.getString(R.string.reconnect_countdown, seconds), 10000)
            assertTrue(screen, screen.contains(context.getString(R.string.reconnect_countdown, seconds)))
            callbacks.forEach { it.onLost(network) }
            app.until(40000) { DrariRelService.connectionState.value == ConnectionState.Failed }
            assertEquals(ConnectionState.Failed, DrariRelService.connectionState.value)
        }
        // The network's return after the third attempt has failed starts no new attempt; Home
        // shows the reconnect-failed error instead.
        callbacks.forEach { it.onAvailable(network) }
        screen = app.waitFor(string(R.string.error_reconnect_failed), 10000)
        assertTrue(screen, screen.contains(string(R.string.error_reconnect_failed)))
    }

    @Test
    fun inSmartModeTheNetworksReturnReconnects() {
        // No server is picked, so the return of the network has to reconnect in smart mode.
        connect(pick = false)
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val callbacks = shadowOf(manager).networkCallbacks
        callbacks.forEach { it.onLost(network) }
        val screen = app.waitFor(string(R.string.connection_failed_no_network), 40000)
        assertTrue(screen, screen.contains(string(R.string.connection_failed_no_network)))
        callbacks.forEach { it.onAvailable(network) }
        assertTrue(app.until(60000) { DrariRelService.connectionState.value == ConnectionState.Connected })
    }

    @Test
    fun withAutoReconnectOffANetworkLossEndsFailedAndConnectStillConnects() {
        app.openHome()
        assertTrue(app.tap(string(R.string.home_settings)))
        app.waitFor(string(R.string.settings_auto_reconnect), 5000)
        // Its switch, drawn without text beside its label, is the one enabled there with none (Smart connect's is disabled).
        assertTrue(app.tap(""))
        // Still off after leaving Settings and after a restart; Smart connect beside it stays as drawn.
        app.back()
        app.quit()
        app.launch()
        app.waitFor("WireGuard", 10000)
        assertTrue(app.tap(string(R.string.home_settings)))
        // An off switch is drawn as "[ ]" on the line after its description.
        val off = string(R.string.settings_auto_reconnect_desc) + "\n[ ]"
        val settings = app.waitFor(off, 5000)
        assertTrue(settings, settings.contains(off) && settings.contains(string(R.string.settings_smart_connect_desc) + "\n[x]  (disabled)"))
        app.back()
        app.waitFor("WireGuard", 10000)
        // Home is already open, so connect only taps connect.
        connect(pick = false, open = false)
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // Tracks whether Reconnecting showed at any poll while waiting for Failed; with
        // auto-reconnect off it must never show.
        var reconnecting = false
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        app.until(20000) {
            reconnecting = reconnecting || DrariRelService.connectionState.value == ConnectionState.Reconnecting
            DrariRelService.connectionState.value == ConnectionState.Failed
        }
        assertEquals(ConnectionState.Failed, DrariRelService.connectionState.value)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        // until returns false when its condition never held within 5 s, so the state stayed Failed
        // after the network came back.
        assertFalse(app.until(5000) { DrariRelService.connectionState.value != ConnectionState.Failed })
        assertFalse(reconnecting || app.render().contains(string(R.string.status_reconnecting)))
        // A manual connect still works with auto-reconnect off.
        connect(pick = false, open = false)
        // A network change that the tunnel survives leaves it connected.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        assertFalse(app.until(5000) { DrariRelService.connectionState.value != ConnectionState.Connected })
    }

    @Test
    fun aSavedConnectedStateWithNoLiveTunnelIsClearedAtStart() {
        val store = VpnStateStore(context)
        // A connected flag and start time are saved with no tunnel behind them; opening Home must
        // clear both.
        store.connected = true
        store.connectedSinceEpochMs = 1_000L
        app.openHome()
        assertFalse(store.connected)
        assertEquals(null, store.connectedSinceEpochMs)
        // Home's network callback lives with its view model and goes when the screen is closed.
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        assertFalse(shadowOf(manager).networkCallbacks.isEmpty())
        app.quit()
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun healthTurnsDeadOnTheThirdFailureAndAlertsAtMostOncePerMinute() {
        // Unconfined runs anything the monitor launches in the calling thread up to its first
        // suspension.
        val monitor = VpnHealthMonitor(CoroutineScope(Dispatchers.Unconfined), ProbeState { null })
        val failed = HealthCheckResult(true, false, null, true, 1, 1)
        // The same failing result is recorded four times, and each step keeps the level and the
        // time of the last Dead alert.
        val levels = List(4) { monitor.recordResult(failed); monitor.state.value to monitor.lastDeadAlertMs }
        // Dead holds on the fourth failure within the minute, which raises no second alert.
        assertEquals(listOf(HealthLevel.Degraded, HealthLevel.Degraded, HealthLevel.Dead, HealthLevel.Dead), levels.map { it.first })
        // The alert time is set on the third failure and unchanged on the fourth.
        assertTrue(levels[2].second > 0 && levels[3].second == levels[2].second)
        // One passing result brings the level back to Healthy and resets the failure count to 0.
        monitor.recordResult(HealthCheckResult(true, true, 5L, false, 2, 2))
        assertEquals(HealthLevel.Healthy, monitor.state.value)
        assertEquals(0, monitor.failureCount)
    }

    @Test
    fun networkCallbackThrottlesRepeatsAndRecordsOnlyRealTransportSwitches() {
        val monitor = NetworkMonitor(context)
        // Two networks, ids 100 and 101, one cellular and one Wi-Fi, with their capabilities
        // registered on the monitor's own ConnectivityManager shadow.
        val (cell, wifi) = listOf(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI).mapIndexed { i, type ->
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(type)
            ShadowNetwork.newInstance(100 + i).also { shadowOf(monitor.connectivityManager).setNetworkCapabilities(it, caps) }
        }
        // The first network is not a switch, so lastTransportSwitch stays 0.
        monitor.callback.onAvailable(cell)
        val first = monitor.lastNetworkChange.value
        assertEquals(0L, monitor.lastTransportSwitch.value)
        // Wi-Fi arriving right after cellular changes the transport, but lastNetworkChange keeps
        // its first value, so repeats close together are throttled.
        monitor.callback.onAvailable(wifi)
        assertEquals(TransportType.WIFI, monitor.transport.value)
        assertEquals(first, monitor.lastNetworkChange.value)
        // Losing Wi-Fi falls back to cellular, and that is recorded as a real transport switch.
        monitor.callback.onLost(wifi)
        assertEquals(TransportType.CELLULAR, monitor.transport.value)
        assertTrue(monitor.lastTransportSwitch.value > 0L)
        val switched = monitor.lastTransportSwitch.value
        // Losing the last network leaves the monitor disconnected and records no further switch.
        monitor.callback.onLost(cell)
        assertFalse(monitor.isConnected.value)
        assertEquals(switched, monitor.lastTransportSwitch.value)
    }
}
