/*
 * Each verification outcome carries a description.
 */
package app.health

/** Outcome of verifying a freshly started tunnel. */
enum class HandshakeResult(private val description: String) {
    Healthy("tunnel healthy"),
    NoInternet("no internet through the tunnel"),
    DnsFailed("DNS lookup failed through the tunnel"),
    NoTraffic("no traffic through the tunnel"),
    NoHandshake("no handshake with the peer"),
    DeadDataPath("handshake up but data path dead");

    fun label(): String = name

    /**
     * For example, NoTraffic.describe() gives "NoTraffic: no traffic through the tunnel", while
     * label() gives only "NoTraffic".
     */
    fun describe(): String = "$name: $description"
}
