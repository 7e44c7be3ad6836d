/*
 * Tests of guest sign-in and of ApiClient's handling of base URLs, run against the application's
 * own dependency component and against local HttpServer instances that answer with one fixed
 * status. Each test either takes ApiClient and VpnConfigRepository straight from the component, or
 * builds a new ApiClient from an ordered list of bases and wraps it in a repository that uses the
 * component's stores. Servers started by answering are kept in stubs and stopped after every test.
 * hits counts the requests they receive, so a test can tell whether a failing base was tried
 * again.
 */
package app.connect

import app.api.ApiClient
import app.di.ApplicationComponent
import app.start.AppDriver
import app.start.WithBackend
import com.drarirel.app.DrariRelApp
import com.drarirel.app.data.api.ApiException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

// Guest sign-in and the API layer: base URLs, per-call fallback, client errors, through the app's own
// ApiClient and VpnConfigRepository as DrariRelApp's component builds them, against the backend replacement.
@RunWith(RobolectricTestRunner::class)
class BackendApiTest : WithBackend() {
    /**
     * The application's generated component is cast so its providers can be read directly; the
     * stores passed to repository below come from these same providers.
     */
    private val component =
        (RuntimeEnvironment.getApplication() as DrariRelApp).generatedComponent() as ApplicationComponent
    private val authStore = component.authStoreProvider.get() as AuthStore
    private val stubs = mutableListOf<HttpServer>()
    /**
     * One counter is shared by every server answering starts in a test, so it holds their total
     * requests, not one server's.
     */
    private val hits = AtomicInteger()

    @After
    fun stopStubs() = stubs.forEach { it.stop(0) }

    /** A base that answers every request with this status. */
    private fun answering(code: Int): String {
        // Port 0 lets the system pick a free port, which the returned URL reads back from
        // server.address; a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            hits.incrementAndGet()
            // The body is the same for every path and status; its length is sent in the headers so
            // the client gets a fixed-length response.
            val body = "{\"error\":\"stub\"}".toByteArray()
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        stubs += server
        return "http://127.0.0.1:${server.address.port}"
    }

    /**
     * The bases are kept in the order given, and the fallback tests depend on that order.
     */
    private fun api(vararg bases: String) = ApiClient(bases.toList(), component.httpClientProvider.get() as s4.t_2)

    private fun repository(api: ApiClient) = VpnConfigRepository(
        RuntimeEnvironment.getApplication(), api, authStore,
        component.serverStoreProvider.get() as ServerStore,
        component.smartConnectStoreProvider.get() as SmartConnectStore,
        component.emergencyConfigProvider.get() as EmergencyConfigProvider,
    )

    /**
     * Opens Home, waits up to 10 s for a token, then checks that listing servers reuses that
     * sign-in.
     */
    @Test
    fun theAppSignsInAsAGuestAndListsTheServersWithThatToken() = runBlocking {
        val driver = AppDriver()
        driver.openHome()
        driver.until(10_000) { authStore.accessToken != null }
        val token = authStore.accessToken!!
        val guest = authStore.guestId!!
        val api = component.apiClientProvider.get() as ApiClient
        assertEquals(backend.baseUrl(), api.baseUrls().first())
        val servers = (component.vpnConfigRepositoryProvider.get() as VpnConfigRepository).fetchServers()
        assertEquals(listOf("nl-ams-1", "de-fra-1", "fi-hel-1", "tr-ist-1", "us-nyc-1"), servers.map { it.id })
        assertFalse(servers.last().online)
        assertEquals("maintenance", servers.last().statusReason)
        // Token and guest id are unchanged after the fetch, so listing did not sign in again.
        assertEquals(token, authStore.accessToken)
        assertEquals(guest, authStore.guestId)
        driver.quit()
    }

    @Test
    fun aRefusedTokenSignsInAgainAsTheSameGuest() = runBlocking {
        val repo = component.vpnConfigRepositoryProvider.get() as VpnConfigRepository
        repo.fetchServers()
        val guest = authStore.guestId
        val token = authStore.accessToken
        // A token the backend will refuse; the fetch must still return all five servers, under the
        // same guest id with a new token.
        authStore.setAccessToken("revoked")
        assertEquals(5, repo.fetchServers().size)
        assertEquals(guest, authStore.guestId)
        assertNotEquals(token, authStore.accessToken)
        assertNotEquals("revoked", authStore.accessToken)
    }

    @Test
    fun a503BaseFallsBackToTheNextAndTheWorkingOneIsTriedFirstAfterwards() = runBlocking {
        // The busy base comes first, so the first fetch has to fall back to the backend.
        val busy = answering(503)
        val api = api(busy, backend.baseUrl())
        val repo = repository(api)
        assertEquals(5, repo.fetchServers().size)
        assertEquals(backend.baseUrl(), api.currentUrl)
        // The 503 base received at least one request on the first fetch; the second fetch adds
        // none, because the remembered base is tried first.
        val tried = hits.get()
        assertTrue(tried >= 1)
        repo.fetchServers()
        assertEquals(tried, hits.get())
    }

    @Test
    fun clientErrorsEndTheCallAtOnce() = runBlocking {
        // The second base would answer, so an ApiException carrying the stub's code, with
        // currentUrl still null, shows that no fallback happened.
        for (code in listOf(400, 401, 402, 404)) {
            val api = api(answering(code), backend.baseUrl())
            try {
                // request takes a path, a builder that adds the POST body, and a parser for the
                // reply.
                api.request("auth/guest", { it.post(api.guestAuthBody(null)) }, { api.parseAuthToken(it) })
                fail("HTTP $code answered")
            } catch (e: ApiException) {
                assertEquals(code, e.code)
                assertNull(api.currentUrl)
            }
        }
    }

    @Test
    fun whenEveryBaseFailsTheLastErrorIsThrownAndNoBaseIsRemembered() = runBlocking {
        // The first call succeeds on the first base and remembers it. After backend.stop, the
        // first base refuses connections, port 1 has no listener, and the third base answers 502,
        // which is the error thrown.
        val api = api(backend.baseUrl(), "http://127.0.0.1:1", answering(502))
        api.request("auth/guest", { it.post(api.guestAuthBody(null)) }, { api.parseAuthToken(it) })
        assertEquals(backend.baseUrl(), api.currentUrl)
        backend.stop()
        try {
            api.request("auth/guest", { it.post(api.guestAuthBody(null)) }, { api.parseAuthToken(it) })
            fail("answered")
        } catch (e: ApiException) {
            assertEquals(502, e.code)
        } finally {
            // Restarted in finally so the next tests have a backend even when an assertion here
            // fails.
            backend = AppDriver.startBackend()
        }
        assertNull(api.currentUrl)
    }
}
