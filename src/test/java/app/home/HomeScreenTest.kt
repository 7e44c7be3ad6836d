/*
 * Drives the home screen through AppDriver, which renders the UI as text that tests search and tap
 * by label. Server-list tests redirect the API with the app.api.base system property.
 * Connection-state tests write DrariRelService's published state directly through publish instead
 * of running a tunnel. DrariRelService's state and protocol, the system properties and the
 * backend's online flags outlast a test, so reset restores them after each one. Selections are
 * checked both on screen and in the "servers" shared preferences.
 */
package app.home

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import app.health.ConnectionState
import app.start.AppDriver
import app.start.WithBackend
import backend.BackendServer
import com.drarirel.app.R
import com.drarirel.app.vpn.DrariRelService
import app.health.copy
import app.health.VpnProtocol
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

// The home screen through the real DrariRelApp and MainActivity. The connection
// state the service publishes is set here where a job only reacts to it (the tunnel is another issue's).
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : WithBackend() {
    private val app = AppDriver()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Opened on each access. These are the preferences the app writes selected_server_id to, so a
     * test can seed or inspect the selection.
     */
    private val prefs get() = context.getSharedPreferences("servers", Context.MODE_PRIVATE)

    @After
    fun reset() {
        DrariRelService.setState(ConnectionState.Disconnected)
        DrariRelService.resetState()
        DrariRelService.setProtocol(VpnProtocol.WireGuard)
        // Undoes anOfflineSelectionShowsItsErrorAndAVanishedOneIsDropped, which takes this server
        // offline.
        backend.setServerOnline("nl-ams-1", true)
        // Tests that point the API or IP lookup elsewhere are reset to the shared backend here.
        System.setProperty("app.api.base", backend.baseUrl())
        System.setProperty("app.ip.url", backend.baseUrl() + "/ip")
    }

    private fun string(id: Int) = context.getString(id)

    /** Launches (again) and waits for the home screen (showing that text). */
    private fun home(showing: String = "WireGuard"): String {
        app.openHome()
        return app.waitFor(showing, 10000)
    }

    private fun pick(name: String): String {
        // The picker opens from either the "updating" label or the " · " separator in the server
        // card, whichever the card currently shows. The method returns once Home, with its
        // protocol selector, is back.
        assertTrue(app.tap(string(R.string.server_status_updating)) || app.tap(" · "))
        app.waitFor(name, 3000)
        assertTrue(app.tap(name))
        return app.waitFor("WireGuard", 3000)
    }

    private fun publish(state: ConnectionState, lastError: String? = null) {
        // The last error is written before the state, so it is already set when the new state is
        // published.
        DrariRelService._debugInfo.value = DrariRelService.debugInfo.value.copy(lastError = lastError)
        DrariRelService.setState(state)
    }

    @Test
    fun homeAsksForTheNotificationPermission() {
        assertEquals(PackageManager.PERMISSION_DENIED, context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
        home()
        val granted = { context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED }
        // Polls up to 100 steps of 100 ms, about 10 s of app time, for the request Home makes to
        // be granted.
        for (i in 0 until 100) if (!granted()) app.advance(100)
        assertTrue(granted())
    }

    @Test
    fun listsTheServersAndARefreshWithTheBackendDownKeepsTheCache() {
        // A separate backend on a free port can be stopped without taking down the shared one.
        val own = BackendServer.start(0)
        System.setProperty("app.api.base", own.baseUrl())
        home()
        assertTrue(app.tap(string(R.string.server_status_updating)))
        val picker = app.waitFor("New York 1", 3000)
        // Each entry reads "name · country code", in the backend's order.
        for (name in listOf("Amsterdam 1 · NL", "Frankfurt 1 · DE", "Helsinki 1 · FI", "Istanbul 1 · TR", "New York 1 · US")) {
            assertTrue(picker, picker.contains(name))
        }
        // After quitting and stopping this backend, the reopened picker must still list the
        // servers it fetched before, with no "no servers" error.
        app.quit()
        own.stop()
        home()
        app.tap(string(R.string.server_status_updating))
        val cached = app.waitFor("New York 1", 3000)
        assertTrue(cached, cached.contains("Amsterdam 1 · NL"))
        assertFalse(cached.contains(string(R.string.error_no_servers_available)))
    }

    @Test
    fun nothingListedNorCachedShowsNoServers() {
        // Started and stopped at once to get a URL where nothing listens; with no cache either,
        // Home shows the error and the picker shows its empty text.
        val dead = BackendServer.start(0)
        System.setProperty("app.api.base", dead.baseUrl())
        dead.stop()
        home()
        assertTrue(app.waitFor(string(R.string.error_no_servers_available), 10000).contains(string(R.string.error_no_servers_available)))
        assertTrue(app.tap(string(R.string.server_status_updating)))
        assertTrue(app.waitFor(string(R.string.server_list_empty), 3000).contains(string(R.string.server_list_empty)))
    }

    @Test
    fun thePickedServerIsShownAndKeptOverARestart() {
        home()
        val card = pick("Amsterdam 1 · NL")
        // The card shows the country and name, plus the status and latency the backend reports for
        // this server.
        assertTrue(card, card.contains("\uD83C\uDDF3\uD83C\uDDF1 NL · Amsterdam 1") && card.contains("Online · 38 ms"))
        assertEquals("nl-ams-1", prefs.getString("selected_server_id", null))
        app.quit()
        // After a restart the saved selection is shown again, and smart connect stays unchecked
        // because a server is picked.
        val again = home("NL · Amsterdam 1")
        assertTrue(again, again.contains("NL · Amsterdam 1") && again.contains("[ ] " + string(R.string.settings_smart_connect)))
    }

    @Test
    fun anOfflineSelectionShowsItsErrorAndAVanishedOneIsDropped() {
        backend.setServerOnline("nl-ams-1", false)
        // The selected server is offline before Home opens, so the card shows it together with the
        // offline error.
        prefs.edit().putString("selected_server_id", "nl-ams-1").commit()
        val offline = home(string(R.string.server_offline))
        assertTrue(offline, offline.contains("NL · Amsterdam 1") && offline.contains(string(R.string.server_offline)))
        assertTrue(offline, app.waitFor(string(R.string.error_selected_server_unavailable), 3000).contains(string(R.string.error_selected_server_unavailable)))
        // Picking a usable server clears that error.
        val usable = pick("Frankfurt 1 · DE")
        assertFalse(usable, usable.contains(string(R.string.error_selected_server_unavailable)))
        app.quit()
        // An id that is not in the list is dropped at launch: the preference is removed, smart
        // connect turns on and the card asks for a server.
        prefs.edit().putString("selected_server_id", "gone-1").commit()
        val dropped = home("[x] " + string(R.string.settings_smart_connect))
        assertTrue(dropped, dropped.contains("[x] " + string(R.string.settings_smart_connect)) && dropped.contains(string(R.string.server_select)))
        assertNull(prefs.getString("selected_server_id", null))
    }

    @Test
    fun smartModeClearsTheSelectionAndIsLockedWhileConnecting() {
        home()
        pick("Amsterdam 1 · NL")
        // Turning smart connect on clears the picked server, both on screen and in prefs.
        assertTrue(app.tap(string(R.string.settings_smart_connect)))
        val smart = app.waitFor(string(R.string.server_select), 3000)
        assertTrue(smart, smart.contains("[x] " + string(R.string.settings_smart_connect)))
        assertNull(prefs.getString("selected_server_id", null))
        publish(ConnectionState.Connecting)
        // While Connecting, the smart connect toggle is drawn with " (disabled)".
        assertTrue(app.waitFor(string(R.string.status_connecting), 3000).contains(string(R.string.settings_smart_connect) + " (disabled)"))
    }

    @Test
    fun theProtocolSelectorSetsTheServicesProtocol() {
        home()
        assertTrue(app.tap("AmneziaWG"))
        // The chosen protocol is drawn as "[● name]", and the service's protocol follows the tap.
        assertTrue(app.waitFor("[● AmneziaWG]", 3000).contains("[● AmneziaWG]"))
        assertEquals(VpnProtocol.AmneziaWG, DrariRelService.protocol.value)
    }

    @Test
    fun aFailureShowsItsCardAndATransientOneShowsAsReconnecting() {
        home()
        val idle = app.render()
        // The copy-diagnostics link is absent while idle; the failure card brings it in.
        assertFalse(idle, idle.contains(string(R.string.connection_copy_diagnostics)))
        publish(ConnectionState.Failed, "bad key")
        val failed = app.waitFor(string(R.string.error_tunnel_failed), 3000)
        assertTrue(failed, failed.contains(string(R.string.connection_failed)) && failed.contains(string(R.string.connection_copy_diagnostics)))
        // The same Failed state with a handshake timeout as its error is shown as reconnecting,
        // without the tunnel-failed error.
        publish(ConnectionState.Failed, "Handshake TIMED OUT")
        val transient = app.waitFor(string(R.string.status_reconnecting), 3000)
        assertTrue(transient, transient.contains(string(R.string.status_reconnecting)) && !transient.contains(string(R.string.error_tunnel_failed)))
    }

    @Test
    fun theHelpLinkCopiesTheDiagnostics() {
        home()
        publish(ConnectionState.Failed, "bad key")
        app.waitFor(string(R.string.connection_copy_diagnostics), 3000)
        assertTrue(app.tap(string(R.string.connection_copy_diagnostics)))
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val text = clip.getItemAt(0).text.toString()
        // The copied snapshot starts with its header and carries the state and the last error set
        // by publish.
        assertTrue(text, text.startsWith("=== Example VPN Debug Snapshot ===") && text.contains("State: Failed") && text.contains("Last error: bad key"))
        assertEquals(string(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun connectedShowsThePublicIpOrItsError() {
        home()
        // Connected-since is set before Connected is published, so the card has a start time as
        // soon as it shows the connection.
        DrariRelService._connectedSinceEpochMs.value = System.currentTimeMillis()
        publish(ConnectionState.Connected)
        // The backend's /ip answers with the loopback address, shown after " · ".
        val connected = app.waitFor("127.0.0.1", 5000)
        assertTrue(connected, connected.contains(" · 127.0.0.1") && connected.contains(string(R.string.connection_copy_diagnostics)))
        publish(ConnectionState.Disconnected)
        // Disconnect and let 300 ms pass before pointing the IP lookup at a path with no address,
        // so the next Connected makes a fresh lookup that fails.
        app.advance(300)
        System.setProperty("app.ip.url", backend.baseUrl() + "/no-ip")
        publish(ConnectionState.Connected)
        assertTrue(app.waitFor(string(R.string.street_info_error), 5000).contains(string(R.string.street_info_error)))
        publish(ConnectionState.Disconnected)
        // Going back to Disconnected clears the lookup error from the screen.
        assertFalse(app.waitFor(string(R.string.connection_status_disconnected_title), 3000).contains(string(R.string.street_info_error)))
    }

    @Test
    fun theUptimeTicks() {
        home()
        // The start is 1 h 1 min 5 s ago (3_600_000 + 65_000 ms), so the uptime reads 01:01:05 at
        // first; the first read found may fall in 05 to 09 while the screen settles.
        DrariRelService._connectedSinceEpochMs.value = System.currentTimeMillis() - 3_600_000 - 65_000
        publish(ConnectionState.Connected)
        val seconds = { screen: String -> Regex("01:01:(\\d\\d)").find(screen)!!.groupValues[1].toInt() }
        val first = seconds(app.waitFor("01:01:", 3000))
        assertTrue("$first", first in 5..9)
        var now = first
        // Advances 100 ms at a time, for at most 10 s, until the seconds have gone up by two,
        // which shows the clock ticks on its own.
        for (i in 0 until 100) if (now < first + 2) { app.advance(100); now = seconds(app.render()) }
        assertTrue("$first $now", now >= first + 2)
    }

    @Test
    fun theBatteryCardShowsForAMakerThatNeedsItOpensSettingsAndDismisses() {
        // For this maker the battery card appears and names the maker group.
        ShadowBuild.setManufacturer("Xiaomi")
        val card = home()
        assertTrue(card, card.contains(string(R.string.battery_warning_title)) && card.contains("Xiaomi / Redmi / Poco"))
        assertTrue(app.tap(string(R.string.battery_warning_setup)))
        // Setup starts the system request to ignore battery optimizations.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(context as android.app.Application).nextStartedActivity.action)
        assertTrue(app.tap(string(R.string.battery_warning_dismiss)))
        // After dismissing, Home is drawn again without the card.
        assertFalse(app.waitFor("WireGuard", 1000).contains(string(R.string.battery_warning_title)))
    }

    @Test
    fun noBatteryCardForOtherMakers() {
        ShadowBuild.setManufacturer("Google")
        assertFalse(home().contains(string(R.string.battery_warning_title)))
    }
}
