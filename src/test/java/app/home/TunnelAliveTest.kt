package app.home

import android.content.Context
import android.net.ConnectivityManager
import app.billing.SubscriptionPrefs
import app.connect.VpnStateStore
import app.health.ConnectionState
import app.start.AppDriver
import backend.BackendServer
import com.drarirel.app.R
import com.drarirel.app.vpn.DrariRelService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

// Jobs 26-30: keeping the tunnel alive, through the real DrariRelApp and MainActivity on a paid account.
@RunWith(RobolectricTestRunner::class)
class TunnelAliveTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = AppDriver()
    private val context get() = RuntimeEnvironment.getApplication()

    private fun string(id: Int) = context.getString(id)

    @After
    fun reset() {
        app.quit()
        backend.startUdpPeer()
        DrariRelService.setState(ConnectionState.Disconnected)
    }

    /** The user (paid, VPN consent given earlier) picks Amsterdam and connects; returns once Home shows Healthy. */
    private fun connect(): String {
        ShadowLog.stream = System.out
        SubscriptionPrefs(context).save("monthly", "active", 0L, false)
        ShadowVpnService.setPrepareResult(null)
        app.launch()
        app.waitFor(string(R.string.notice_dialog_ok), 5000)
        app.tap(string(R.string.notice_dialog_ok))
        app.waitFor("Amsterdam", 10000)
        assertTrue(app.tap("Select a server"))
        app.waitFor("Amsterdam 1", 10000)
        assertTrue(app.tap("Amsterdam 1"))
        app.advance(500)
        assertTrue(app.tap(string(2131492955)))
        val screen = app.waitFor("Healthy", 60000)
        assertTrue(screen, screen.contains("Healthy"))
        return screen
    }

    @Test
    fun deadPeerGoesDegradedThenDeadAndTheRouteRotates() {
        connect()
        backend.stopUdpPeer()
        var screen = app.waitFor("Degraded", 60000)
        assertTrue(screen, screen.contains("Degraded"))
        screen = app.waitFor("Dead", 40000)
        assertTrue(screen, screen.contains("Dead"))
        backend.startUdpPeer()
        screen = app.waitFor("Reconnecting", 10000)
        assertTrue(screen, screen.contains("Reconnecting"))
        app.waitFor("dead_data_path", 5000)
        assertTrue(backend.reports().toString(), backend.reports().any { it["success"] == false && it.toString().contains("dead_data_path") })
        screen = app.waitFor("Healthy", 60000)
        assertTrue(screen, screen.contains("Healthy"))
    }
}
