package app.home

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

// DrariRelApp joins the build with the start of the app; until then the plain Application hosts this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PublicIpFetcherTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    private fun answer(code: Int, body: String) {
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("app.ip.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("app.ip.url")
    }

    @Test
    fun returnsTheTrimmedAddress() {
        answer(200, " 127.0.0.1\n")
        assertEquals("127.0.0.1", runBlocking { PublicIpFetcher().fetchPublicIp() })
    }

    @Test
    fun anHttpErrorGivesNull() {
        answer(503, "busy")
        assertNull(runBlocking { PublicIpFetcher().fetchPublicIp() })
    }
}
