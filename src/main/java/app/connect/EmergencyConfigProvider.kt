/*
 * Parses the bundled emergency server table once, on first use, into entries; each entry may carry
 * an AmneziaWG part, a Reality part or both. candidatesFor makes one candidate per part present
 * and moves ahead the entries whose networks list names the current network type; the sort is
 * stable, so file order holds within each group. For example, entries A (networks WIFI) and B
 * (networks MOBILE), each with both parts, give for MOBILE: B amneziawg, B xray_reality, A
 * amneziawg, then A xray_reality. pickIndex draws a uniform index below size, so size must be
 * positive. A missing resource gives a null table and no candidates.
 */
package app.connect

import android.content.Context
import app.health.NetworkType
import org.json.JSONArray
import org.json.JSONObject
import kotlin.random.Random

/** One emergency route: an AmneziaWG ("amneziawg") or Reality ("xray_reality") build of an entry. */
class EmergencyCandidate(val kind: String, val entry: EmergencyConfigProvider.Entry, val index: Int?)

/** The engine's name for an emergency candidate. */
typealias ServerGroup = EmergencyCandidate

/**
 * The emergency server table shipped with the app (res/raw/emergency_servers.json), used when
 * no fetched or cached route works.
 */
class EmergencyConfigProvider(private val context: Context) {
    /**
     * Entries in file order, parsed from the whole resource.
     */
    class Table(val entries: List<Entry>)

    /**
     * One server; id and name repeat serverId and serverName under the names other code reads.
     */
    class Entry(
        val address: String,
        val serverId: String,
        val serverName: String,
        val networks: Collection<String>,
        val amnezia: Amnezia?,
        val reality: Reality?,
    ) {
        val id: String get() = serverId
        val name: String get() = serverName
    }

    /**
     * One client identity: private key, tunnel address and the index read from the file.
     */
    class Peer(val privateKey: String, val address: String, val index: Int)

    /**
     * jc, jmin, jmax, s3 and s4 default to 0 when absent; s1, s2 and h1 to h4 are required.
     */
    class Obfuscation(
        val jc: Int, val jmin: Int, val jmax: Int,
        val s1: Int, val s2: Int, val s3: Int, val s4: Int,
        val h1: Long, val h2: Long, val h3: Long, val h4: Long,
    )

    class Amnezia(
        val peers: List<Peer>,
        val dns: List<String>,
        val mtu: Int,
        val mtuOptions: List<Int>,
        val publicKey: String,
        val port: Int,
        val allowedIps: String,
        val keepalive: Int,
        val obfuscation: Obfuscation,
    )

    class Reality(
        val port: Int, val id: String, val flow: String, val serverName: String,
        val fingerprint: String, val publicKey: String, val shortId: String,
    )

    /**
     * Kotlin's lazy keeps the first value load returns, null included; if load throws, the caller
     * gets the exception and the next access tries again.
     */
    private val table: Table? by lazy { load() }

    fun table(): Table? = table

    /** Every entry's candidates, those listing this network type first. */
    fun candidatesFor(networkType: NetworkType): List<EmergencyCandidate> =
        table?.entries.orEmpty()
            .sortedBy { if (networkType.name in it.networks) 0 else 1 }
            .flatMap { entry ->
                listOfNotNull(
                    entry.amnezia?.let { EmergencyCandidate("amneziawg", entry, null) },
                    entry.reality?.let { EmergencyCandidate("xray_reality", entry, null) },
                )
            }

    /** Spreads clients over an entry's peers. */
    fun pickIndex(size: Int): Int = Random.nextInt(size)

    /**
     * getIdentifier returns 0 when no such raw resource exists, which gives a null table.
     */
    private fun load(): Table? {
        val id = context.resources.getIdentifier("emergency_servers", "raw", context.packageName)
        if (id == 0) return null
        // The file must hold a top-level JSON array; use closes the stream even when reading
        // fails.
        val json = JSONArray(context.resources.openRawResource(id).bufferedReader().use { it.readText() })
        // An entry missing a required key throws JSONException, so one bad entry fails the whole
        // table.
        return Table((0 until json.length()).map { entry(json.getJSONObject(it)) })
    }

    /**
     * networks, amnezia and reality are optional. With no networks, the entry sorts last for every
     * network type, and an entry with neither part yields no candidates.
     */
    private fun entry(o: JSONObject) = Entry(
        o.getString("address"), o.getString("server_id"), o.getString("server_name"),
        o.optJSONArray("networks").strings(),
        o.optJSONObject("amnezia")?.let { a ->
            val obfs = a.getJSONObject("obfuscation")
            Amnezia(
                a.getJSONArray("peers").let { p ->
                    (0 until p.length()).map { p.getJSONObject(it) }
                        .map { Peer(it.getString("private_key"), it.getString("address"), it.getInt("index")) }
                },
                a.optJSONArray("dns").strings(),
                a.getInt("mtu"),
                a.optJSONArray("mtu_options").strings().map(String::toInt),
                a.getString("public_key"), a.getInt("port"), a.getString("allowed_ips"), a.getInt("keepalive"),
                Obfuscation(
                    obfs.optInt("jc"), obfs.optInt("jmin"), obfs.optInt("jmax"),
                    obfs.getInt("s1"), obfs.getInt("s2"), obfs.optInt("s3"), obfs.optInt("s4"),
                    obfs.getLong("h1"), obfs.getLong("h2"), obfs.getLong("h3"), obfs.getLong("h4"),
                ),
            )
        },
        o.optJSONObject("reality")?.let { r ->
            Reality(
                r.getInt("port"), r.getString("id"), r.getString("flow"), r.getString("server_name"),
                r.getString("fingerprint"), r.getString("public_key"), r.getString("short_id"),
            )
        },
    )

    /**
     * A missing array reads as empty; each element is read with getString.
     */
    private fun JSONArray?.strings(): List<String> =
        if (this == null) emptyList() else (0 until length()).map { getString(it) }
}
