/*
 * Reads the caller's public IP as trimmed plain text from an HTTP GET. The URL can be overridden
 * through the app.ip.url system property. The call blocks, so callers run it on the IO dispatcher.
 */
package app.home

import java.net.HttpURLConnection
import java.net.URL

internal class PublicIpFetcher {
    suspend fun fetchPublicIp(): String? {
        val ipservice = runCatching {
            val url = URL(System.getProperty("app.ip.url", "https://api.ipify.org"))
            val connection =
                url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5_000
            connection.readTimeout = 5_000
            connection.requestMethod = "GET"

            // Timeouts of 5 s on connect or read, and any other exception, are caught by
            // runCatching, so the caller gets null.
            connection.inputStream.bufferedReader().use { reader -> reader.readText().trim() }
        }
        return ipservice.getOrNull()
    }

}
