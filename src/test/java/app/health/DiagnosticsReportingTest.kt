/*
 * Checks that diagnostics leave the app. A connect on a damaged config and the health monitor's
 * level both write custom keys on the shared reporter instance. A pause and resume after a long
 * gap logs session-start events into AnalyticsService. AttributionManager passes source and
 * trigger registrations and status queries to a MeasurementManager. The reporter and the analytics
 * service are obtained through getInstance, so each test clears or snapshots what they already
 * recorded instead of assuming they start empty.
 */
package app.health

import android.net.Uri
import app.attribution.AttributionManager
import app.start.AppDriver
import app.start.WithBackend
import com.drarirel.app.vpn.DrariRelService
import measurement.MeasurementManager
import org.amnezia.awg.config.BadConfigException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.settings.ProbeState
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.TimeUnit

// Crash reporting through VpnLog, and the attribution wrapper, through the real app and the stand-ins.
@RunWith(RobolectricTestRunner::class)
class DiagnosticsReportingTest : WithBackend() {
    @Test
    fun aFailedConnectReachesTheCrashReporterWithItsTag() {
        val reporter = I2.c_2.getInstance()
        // Keys and exceptions from earlier tests are cleared so the checks below see only this
        // connect.
        reporter.customKeys.clear()
        reporter.a.recordedExceptions.clear()
        val app = AppDriver()
        app.launch()
        // A damaged saved config: the tunnel library refuses the peer's key.
        File(RuntimeEnvironment.getApplication().filesDir, "wg/somon.conf").apply { parentFile!!.mkdirs() }
            .writeText("[Interface]\nPrivateKey = not-a-key\nAddress = 10.66.0.2/32\n\n[Peer]\nPublicKey = x\nEndpoint = 127.0.0.1:1\n")
        // Starting from Disconnected keeps a leftover Failed from satisfying the wait below too
        // early.
        DrariRelService.setState(ConnectionState.Disconnected)
        DrariRelService.send(RuntimeEnvironment.getApplication(), DrariRelService.ACTION_CONNECT, "Amsterdam 1")
        app.until(10_000) { DrariRelService.connectionState.value == ConnectionState.Failed }
        assertEquals(ConnectionState.Failed, DrariRelService.connectionState.value)
        // The connect failure is tagged through a custom key, and the exception the tunnel library
        // threw is recorded with it.
        assertEquals("wg_connect_fail", reporter.customKeys["vpn_error_tag"])
        assertTrue(reporter.a.recordedExceptions.any { it is BadConfigException })
        app.quit()
    }

    @Test
    fun theHealthMonitorsStateReachesTheReporter() = runBlocking {
        val monitor = VpnHealthMonitor(this, ProbeState { null })
        // The first check uses the backend's probe URL, so it passes and writes "Healthy".
        assertEquals(HealthLevel.Healthy, monitor.checkHealth())
        assertEquals("Healthy", I2.c_2.getInstance().customKeys["tunnel_health"])
        // Nothing listens on port 1, so every probe fails; three failures bring the monitor to
        // Dead.
        System.setProperty("app.probe.url", "http://127.0.0.1:1/cdn-cgi/trace")
        try {
            repeat(3) { monitor.checkHealth() }
        } finally {
            // Restored in finally so later tests probe the backend again.
            System.setProperty("app.probe.url", backend.baseUrl() + "/cdn-cgi/trace")
        }
        assertEquals("Dead", I2.c_2.getInstance().customKeys["tunnel_health"])
    }

    @Test
    fun aResumeAfterTheSessionTimeoutLogsOneSessionStart() {
        val service = app.analytics.AnalyticsService.getInstance(RuntimeEnvironment.getApplication(), null, null)
        service.prefs.B.b(0L) // last in the foreground long ago
        service.prefs.H.value = "utm_source=store"
        // events is read under its own lock, and only events logged after this count are compared,
        // so earlier launches in the same service do not count.
        val before = synchronized(service.events) { service.events.size }
        val driver = AppDriver()
        driver.launch()
        // The resume comes after the foreground time set above, which is past the timeout, so
        // exactly one session start is logged.
        driver.controller.pause().resume()
        val logged = synchronized(service.events) { service.events.drop(before) }
        assertEquals(listOf("_s", "_ssr"), logged.map { it.name })
        // The session id is the first event's timestamp in whole seconds, for example 5_250 ms
        // gives 5. It must match both the event parameter and the user property.
        val sid = logged[0].timestampMillis / 1000
        assertEquals(sid, logged[0].params.getLong("_sid"))
        assertEquals(sid, service.userProperties["_sid"])
        // The referrer stored in prefs is carried on the second event as _ffr.
        assertEquals("utm_source=store", logged[1].params.getString("_ffr"))
        driver.quit()
    }

    @Test
    fun attributionCallsAnswerThroughTheMeasurementService() {
        val service = MeasurementManager()
        val attribution = AttributionManager(service)
        val source = Uri.parse("https://ads.example/source?id=1")
        val trigger = Uri.parse("https://ads.example/trigger?id=2")
        // Each future is awaited with a 5 s limit, so a call that never completes fails the test
        // instead of hanging.
        attribution.registerSource(source, null).get(5, TimeUnit.SECONDS)
        attribution.registerTrigger(trigger).get(5, TimeUnit.SECONDS)
        assertEquals(listOf(source), service.sources)
        assertEquals(listOf(trigger), service.triggers)
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, attribution.measurementStatus.get(5, TimeUnit.SECONDS))
        // Changing the service's status shows up on the next query, so the manager reads the
        // status on every call.
        service.status = MeasurementManager.MEASUREMENT_API_STATE_DISABLED
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_DISABLED, attribution.measurementStatus.get(5, TimeUnit.SECONDS))
    }
}
