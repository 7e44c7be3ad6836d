/*
 * Loads VPN server lists and tunnel configs from the backend with a bearer token and validates
 * each config before returning it; when the stored token gets a 401, it gets a guest token and
 * retries once. Connecting code turns a fetched or embedded ConnectionProfile into a ConfigProfile
 * with buildProfile. It then calls saveProfile on success or markDeadPath on a dead path; both
 * write files under filesDir and keys in the SmartConnectStore preferences. Emergency configs are
 * built from entries in EmergencyConfigProvider. Connection outcomes are reported back to the
 * backend, and any error in a report is only logged.
 */
package app.connect

import android.content.Context
import android.util.Log
import app.api.ApiClient
import app.health.ConnectionProfile
import app.health.HandshakeResult
import app.health.NetworkType
import app.health.VpnProtocol
import app.vpn.model.ConfigHints
import app.vpn.model.ConnectionReport
import app.vpn.model.ServerEntry
import app.vpn.model.VpnConfig
import com.drarirel.app.data.api.ApiException
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONArray
import org.json.JSONObject

class VpnConfigRepository(
    private val appContext: Context,
    private val api: ApiClient,
    private val tokenStore: AuthStore,
    private val serverStore: ServerStore,
    private val smartStore: SmartConnectStore,
    private val emergencyConfigProvider: EmergencyConfigProvider,
) {
    /**
     * Returns the same SmartConnectStore instance this repository writes to, so callers read the
     * health and last-success keys set here.
     */
    val store: SmartConnectStore get() = smartStore
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and a new collector gets the most recent
     * list at once.
     */
    private val _serversFlow = MutableSharedFlow<List<ServerEntry>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /** Each list fetched from the backend. */
    val serversFlow: SharedFlow<List<ServerEntry>> = _serversFlow

    /**
     * Uses the stored access token, or a guest token if none is stored. Each successful list is
     * emitted to serversFlow before it is returned; a failed request emits nothing.
     */
    suspend fun fetchServers(): List<ServerEntry> {
        val token = tokenStore.getAccessToken() ?: fetchGuestToken()
        return (try {
            api.request(
                "servers",
                { it.header("Authorization", "Bearer $token") },
                { ServerEntry.listFromJson(it) },
            )
        } catch (e: com.drarirel.app.data.api.ApiException) {
            // A 401 means the token was rejected. The stored token is removed so the next guest
            // token replaces it, and the request is sent once more; a second failure propagates to
            // the caller.
            if (e.code == 401) {
                tokenStore.prefs.edit().remove("access_token").apply()
                val newToken = fetchGuestToken()
                api.request(
                    "servers",
                    { it.header("Authorization", "Bearer $newToken") },
                    { ServerEntry.listFromJson(it) },
                )
            } else {
                // Errors other than 401 go to the caller unchanged.
                throw e
            }
        }).also { _serversFlow.tryEmit(it) }
    }

    companion object {
        private val requiredKeys = setOf("s1", "s2", "h1", "h2", "h3", "h4")
        /**
         * Jitter keys, which must be present all together or not at all.
         */
        private val jitterKeys = setOf("jc", "jmin", "jmax")

        /**
         * Matching ignores case and surrounding spaces, so " WG " gives "wireguard". Any other
         * value throws IllegalStateException, and this also happens for stored server protocols
         * passed in by fetchConfig.
         */
        fun normalizeProtocol(protocol: String): String = when (protocol.trim().lowercase()) {
            "wireguard", "wg" -> "wireguard"
            "amneziawg", "awg" -> "amneziawg"
            "vless", "vless_reality", "vless-reality", "xray" -> "vless"
            else -> error("Unsupported VPN protocol from backend")
        }

        /**
         * Checks run in order, so a 401 ApiException maps to Auth before the IOException check is
         * reached. Any ApiException whose code has no case here, such as 500, gives Unknown.
         */
        fun toErrorKind(e: Exception): ErrorKind = when {
            e is com.drarirel.app.data.api.ApiException && e.code in 401..403 -> ErrorKind.Auth
            e is com.drarirel.app.data.api.ApiException && e.code == 404 -> ErrorKind.ServerNotFound
            e is com.drarirel.app.data.api.ApiException && e.code == 503 -> ErrorKind.ConfigUnavailable
            e is java.io.IOException -> ErrorKind.Network
            else -> ErrorKind.Unknown
        }
    }

    /**
     * VLESS is returned without touching disk. Otherwise the type is inferred from the WireGuard
     * config file on disk, not from the name passed in; readText throws if that file does not
     * exist.
     */
    fun detectProtocol(protocol: String?): String {
        val normalizedProtocol = protocol?.let(::normalizeProtocol)
        if (normalizedProtocol == "vless") return normalizedProtocol
        // Each line is reduced to its lowercased key, so "S1 = 15" gives "s1".
        val keys = configFile(normalizedProtocol).readText().lineSequence()
            .map { it.substringBefore('=').trim().lowercase() }
            .toSet()
        // A file has to hold all six keys s1, s2 and h1 to h4 to count as AmneziaWG; missing any
        // one of them gives "wireguard".
        return if (requiredKeys.all(keys::contains)) "amneziawg" else "wireguard"
    }

    /**
     * Only "vless" gets the Xray JSON path; every other value, including null, shares the single
     * WireGuard-format file.
     */
    fun configFile(protocol: String?): File =
        if (protocol == "vless") File(appContext.filesDir, "xray/user-config.json") else File(appContext.filesDir, "wg/somon.conf")

    suspend fun loadConfigWithFallback(
        protocol: String?,
        serverId: String? = null,
    ): ConfigResult {
        val allowLocalFallback = false
        var lastError: Exception? = null
        // Makes at most two backend attempts.
        for (attempt in 1..2) {
            try {
                return fetchConfig(serverId, protocol)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine's cancellation is not turned into a
                // config failure.
                if (e is CancellationException) throw e
                lastError = e
                // Only server errors and plain I/O failures are worth a second attempt
                val retry = attempt < 2 &&
                    ((e is ApiException && e.code in 500..599) || (e !is ApiException && e is IOException))
                // The retry decision is made just above. A 5xx ApiException, or an IOException
                // that is not an ApiException, retries once; 4xx responses and validation errors
                // stop at once.
                Log.w("VpnConfigRepository", "Backend fetch failed on attempt $attempt: ${e.message}; retry=$retry")
                if (!retry) break
                // Short pause before the second attempt.
                delay(300L)
            }
        }
        // Covers the case where the loop ends without recording an error.
        val fetchError = lastError ?: IllegalStateException("Unknown config fetch failure")
        // Cached tiers and embedded emergency configs are only tried when fallback is enabled
        if (!allowLocalFallback) {
            // The error kind comes from toErrorKind. The message falls back to the exception's
            // class name when it has no message.
            return ConfigResult.Failure(
                error = toErrorKind(fetchError),
                message = fetchError.message ?: fetchError.javaClass.simpleName,
            )
        }
        val targetProtocol = detectProtocol(protocol)
        val localCandidate = listOf(
            tierFile(targetProtocol, "primary"),
            tierFile(targetProtocol, "backup"),
            tierFile(targetProtocol, "emergency"),
            configFile(targetProtocol),
        ).firstOrNull { it.isFile && it.length() > 0L }

        if (localCandidate != null) {
            val viewFile = configFile(targetProtocol)
            val ok = if (localCandidate.absolutePath == viewFile.absolutePath) {
                viewFile.length() > 0L
            } else {
                try {
                    viewFile.parentFile?.mkdirs()
                    localCandidate.copyTo(viewFile, overwrite = true)
                    Log.i(
                        "VpnConfigRepository",
                        "Restored $targetProtocol tunnel config from ${localCandidate.name} (${localCandidate.length()} bytes)",
                    )
                    true
                } catch (e: Exception) {
                    Log.w("VpnConfigRepository", "Failed to restore $targetProtocol from tier: ${e.message}")
                    false
                }
            }
            if (ok) {
                Log.i(
                    "VpnConfigRepository",
                    "Falling back to cached tier for $targetProtocol (backend was: ${fetchError.message})",
                )
                return ConfigResult.Success(
                    source = ConnectSource.LocalFallback,
                    protocol = targetProtocol,
                )
            }
        }

        for (candidate in emergencyConfigProvider.candidatesFor(NetworkType.OTHER)) {
            val matchesRequested = when (protocol) {
                null -> true
                "vless" -> candidate.kind == "xray_reality"
                "amneziawg", "wireguard" -> candidate.kind == "amneziawg"
                else -> false
            }
            if (!matchesRequested) continue
            return buildEmergencyProfile(candidate) ?: continue
        }

        return ConfigResult.Failure(
            error = toErrorKind(fetchError),
            message = fetchError.message ?: fetchError.javaClass.simpleName,
        )
    }

    /**
     * Returns only configs that passed validateConfig. Bad input shows up as exceptions, which
     * loadConfigWithFallback turns into a Failure.
     */
    private suspend fun fetchConfig(
        serverId: String? = null,
        protocol: String? = null,
    ): ConfigResult.Success {
        // An explicit serverId always wins. Otherwise the saved selection is used, but only if it
        // is non-empty.
        val effectiveServerId = serverId ?: run {
            val savedServerId = serverStore.prefs.getString("selected_server_id", null)
                ?.takeIf { it.isNotEmpty() } ?: return@run null
            // Without a requested protocol, the saved server is used whatever its protocol is.
            if (protocol == null) {
                savedServerId
            } else {
                val requestedProtocol = normalizeProtocol(protocol)
                // The saved id must still be in the stored server list, and its protocol must
                // normalize to the requested one. For example, a saved "awg" server matches a
                // request for "amneziawg", but a saved VLESS server gives null.
                val savedServer = serverStore.readServers().firstOrNull { it.id == savedServerId }
                if (savedServer != null && normalizeProtocol(savedServer.protocol) == requestedProtocol) {
                    savedServerId
                } else {
                    null
                }
            }
        }

        val vpnConfig = fetchVpnConfig(effectiveServerId, protocol)
        // The protocol the backend returned decides validation, not the requested one.
        val normalizedProtocol = normalizeProtocol(vpnConfig.protocol)
        validateConfig(vpnConfig.configText, normalizedProtocol)

        Log.i(
            "VpnConfigRepository",
            "Config fetched from backend (${vpnConfig.configText.length} bytes, protocol=$normalizedProtocol, server=$effectiveServerId)",
        )
        return ConfigResult.Success(
            source = ConnectSource.Network,
            protocol = normalizedProtocol,
            serverId = effectiveServerId,
            serverName = vpnConfig.serverName,
            hints = vpnConfig.hints,
            configText = vpnConfig.configText,
        )
    }

    /**
     * The org.json put call removes a key whose value is null, so a null serverId or protocol
     * leaves that field out of the POST body.
     */
    private suspend fun fetchVpnConfig(
        serverId: String? = null,
        protocol: String? = null,
    ): VpnConfig {
        val token = tokenStore.getAccessToken() ?: fetchGuestToken()
        return try {
            api.request(
                "vpn/config",
                {
                    it.header("Authorization", "Bearer $token")
                        .post(JSONObject().put("server_id", serverId).put("protocol", protocol))
                },
                { api.parseVpnConfig(it) },
            )
        } catch (e: com.drarirel.app.data.api.ApiException) {
            // Same single guest re-authentication and retry as in fetchServers; a second failure
            // propagates.
            if (e.code == 401) {
                Log.i("VpnConfigRepository", "Token rejected (401), re-authenticating as guest")
                tokenStore.prefs.edit().remove("access_token").apply()
                val newToken = fetchGuestToken()
                api.request(
                    "vpn/config",
                    {
                        it.header("Authorization", "Bearer $newToken")
                            .post(JSONObject().put("server_id", serverId).put("protocol", protocol))
                    },
                    { api.parseVpnConfig(it) },
                )
            } else {
                throw e
            }
        }
    }

    /**
     * Records a profile that connected on this network type as that network's last success, and
     * writes its config both to the per-network working file and to the shared file returned by
     * configFile.
     */
    fun saveProfile(networkType: NetworkType, profile: ConfigProfile, connectTimeMs: Int?) {
        val protocol = protocolName(profile.profile.protocol)
        val previous = smartStore.getLastSuccess(networkType)
        // When the profile or protocol changes, the previous working file is deleted so that stale
        // configs do not pile up per network.
        if (previous != null && (previous.profileId != profile.profileId || previous.protocol != protocol)) {
            workingFile(networkType, previous.protocol).delete()
        }
        val workingFile = workingFile(networkType, protocol)
        // Both writes go through writeAtomically, so a reader sees either the old text or the full
        // new text.
        writeAtomically(workingFile, profile.profile.configText)
        configFile(protocol).let { viewFile ->
            writeAtomically(viewFile, profile.profile.configText)
        }

        val source = profile.source.name
        val serverId = profile.profile.serverId
        val timestamp = System.currentTimeMillis()
        // All last-success keys for a network share this prefix, so clearProfile can remove the
        // same set.
        val prefix = SmartConnectStore.lastPrefix(networkType)
        // Nullable numbers are stored as 0. For example, a VLESS profile with mtu null saves mtu
        // 0.
        val editor = smartStore.prefs.edit()
            .putString("${prefix}server_id", serverId)
            .putString("${prefix}protocol", protocol)
            .putString("${prefix}server_name", profile.profile.serverName)
            .putInt("${prefix}connect_time", connectTimeMs ?: 0)
            .putLong("${prefix}timestamp", timestamp)
            .putString("${prefix}profile_id", profile.profileId)
            .putString("${prefix}transport", profile.transport)
            .putInt("${prefix}port", profile.port ?: 0)
            .putInt("${prefix}mtu", profile.mtu ?: 0)
            .putString("${prefix}peer", profile.peer)
            .putString("${prefix}source", source)
        // The legacy flag is set only for Wi-Fi or cellular saves, not for OTHER.
        if (networkType != NetworkType.OTHER) {
            editor.putBoolean("legacy_profile_handled", true)
        }
        editor.apply()
        // A second, separate edit marks this profile HEALTHY on this network and clears its
        // failure history, undoing an earlier markDeadPath.
        smartStore.prefs.edit()
            .putString(SmartConnectStore.healthKey(networkType, profile.profileId), "HEALTHY")
            .remove(SmartConnectStore.profileFailKey(networkType, profile.profileId))
            .apply()
        Log.i(
            "VpnConfigRepository",
            "Validated ${networkType.name} profile id=${profile.profileId} transport=${profile.transport} port=${profile.port} mtu=${profile.mtu} peer=${profile.peer}",
        )
    }

    /**
     * For Wi-Fi and cellular, a profile counts as usable only if its config text contains one of
     * the emergency-table addresses tagged for that network. If no address is tagged, or there is
     * no table, every profile is usable.
     */
    fun isUsableFor(networkType: NetworkType, profile: ConfigProfile): Boolean {
        val configText = profile.profile.configText
        return when (networkType) {
            NetworkType.CELLULAR -> {
                val cellularIps = emergencyConfigProvider.table()?.entries
                    ?.filter { NetworkType.CELLULAR.name in it.networks }
                    ?.map { it.address }
                    .orEmpty()
                cellularIps.isEmpty() || cellularIps.any(configText::contains)
            }
            NetworkType.WIFI -> {
                val wifiIps = emergencyConfigProvider.table()?.entries
                    ?.filter { NetworkType.WIFI.name in it.networks }
                    ?.map { it.address }
                    .orEmpty()
                wifiIps.isEmpty() || wifiIps.any(configText::contains)
            }
            else -> true
        }
    }

    /**
     * Clears the stored last success only if it still belongs to profileId, so an older failure
     * cannot wipe a newer success.
     */
    fun clearProfile(networkType: NetworkType, profileId: String?, protocol: String) {
        // A null profileId matches only when the last success has no id, or there is no last
        // success at all.
        if (smartStore.getLastSuccess(networkType)?.profileId != profileId) return
        // Only the working file is deleted; the shared view file from configFile is left in place.
        workingFile(networkType, protocol).delete()
        val current = smartStore.getLastSuccess(networkType)
        // The second check repeats the guard from the first line, so it passes whenever execution
        // gets here.
        if (profileId == null || current?.profileId == profileId) {
            val prefix = SmartConnectStore.lastPrefix(networkType)
            smartStore.prefs.edit()
                .remove("${prefix}server_id")
                .remove("${prefix}protocol")
                .remove("${prefix}server_name")
                .remove("${prefix}connect_time")
                .remove("${prefix}timestamp")
                .remove("${prefix}profile_id")
                .remove("${prefix}transport")
                .remove("${prefix}port")
                .remove("${prefix}mtu")
                .remove("${prefix}peer")
                .remove("${prefix}source")
                .apply()
        }
    }

    /**
     * Records a failed data path for a profile on one network. It sets the health label, clears
     * the profile if it was the last success, and logs extra markers for cellular cases.
     */
    fun markDeadPath(networkType: NetworkType, profile: ConfigProfile) {
        val profileId = profile.profileId
        val key = SmartConnectStore.profileFailKey(networkType, profileId)
        // Adds this failure to the profile's stored history, using a 24-hour window.
        smartStore.recordAttempt(key, 24 * 60 * 60 * 1000L)
        val now = System.currentTimeMillis()
        // The fail key is read as comma-separated epoch millis, and only those less than 24 hours
        // old are counted; unparsable entries are skipped.
        val failures = (smartStore.prefs.getString(key, null) ?: "")
            .split(",")
            .mapNotNull(String::toLongOrNull)
            .count { now - it < 24 * 60 * 60 * 1000L }
        // A second recent failure on cellular gives LTE_BAD. For example, failures at now-2h and
        // now count as 2 and give LTE_BAD, while a single failure gives DEAD_DATA_PATH.
        val health = if (networkType == NetworkType.CELLULAR && failures >= 2) {
            "LTE_BAD"
        } else {
            "DEAD_DATA_PATH"
        }
        smartStore.prefs.edit()
            .putString(SmartConnectStore.healthKey(networkType, profileId), health)
            .apply()
        clearProfile(networkType, profileId, protocolName(profile.profile.protocol))
        Log.e(
            "VpnConfigRepository",
            "DEAD_DATA_PATH network=${networkType.name} profile=$profileId transport=${profile.transport} port=${profile.port}",
        )
        // A profile that is HEALTHY on Wi-Fi but dead on cellular gets an extra Wi-Fi-only
        // warning.
        if (networkType == NetworkType.CELLULAR &&
            smartStore.prefs.getString(SmartConnectStore.healthKey(NetworkType.WIFI, profileId), null) == "HEALTHY"
        ) {
            Log.w("VpnConfigRepository", "WIFI_ONLY_PROFILE profile=$profileId port=${profile.port}")
        }
        if (health == "LTE_BAD") {
            Log.w("VpnConfigRepository", "LTE_BAD_PROFILE profile=$profileId port=${profile.port}")
        }
    }

    /**
     * Turns one embedded emergency entry into a ready Success with source EmbeddedEmergency. It
     * returns null when the entry lacks data for its kind, or when the kind is not recognized, so
     * callers can move on to the next candidate.
     */
    fun buildEmergencyProfile(candidate: EmergencyCandidate): ConfigResult.Success? {
        val kind = candidate.kind
        val entry = candidate.entry
        val host = entry.address
        val id = entry.serverId
        val name = entry.serverName
        val profile = when (kind) {
            "amneziawg" -> {
                // An AmneziaWG candidate with no amnezia block or no peers cannot be built.
                val config = entry.amnezia ?: return null
                val peers = config.peers
                if (peers.isEmpty()) return null
                // The candidate's own peer index is used if it has one; otherwise the provider
                // picks an index from the number of peers.
                val peer = peers[candidate.index ?: emergencyConfigProvider.pickIndex(peers.size)]

                val configText = buildString {
                    appendLine("[Interface]")
                    appendLine("PrivateKey = ${peer.privateKey}")
                    appendLine("Address = ${peer.address}")
                    appendLine("DNS = ${config.dns.joinToString(", ")}")
                    appendLine("MTU = ${config.mtu}")
                    val obfs = config.obfuscation
                    // Jitter lines are written only when jc is positive, and then all three at
                    // once. This keeps the all-or-none jitter rule in validateConfig.
                    if (obfs.jc > 0) {
                        appendLine("Jc = ${obfs.jc}")
                        appendLine("Jmin = ${obfs.jmin}")
                        appendLine("Jmax = ${obfs.jmax}")
                    }
                    // S1, S2 and H1 to H4 are always written, so detectProtocol reads the output
                    // as AmneziaWG.
                    appendLine("S1 = ${obfs.s1}")
                    appendLine("S2 = ${obfs.s2}")
                    appendLine("S3 = ${obfs.s3}")
                    appendLine("S4 = ${obfs.s4}")
                    appendLine("H1 = ${obfs.h1}")
                    appendLine("H2 = ${obfs.h2}")
                    appendLine("H3 = ${obfs.h3}")
                    appendLine("H4 = ${obfs.h4}")
                    appendLine()
                    appendLine("[Peer]")
                    appendLine("PublicKey = ${config.publicKey}")
                    appendLine("Endpoint = $host:${config.port}")
                    appendLine("AllowedIPs = ${config.allowedIps}")
                    appendLine("PersistentKeepalive = ${config.keepalive}")
                }
                Log.i(
                    "EmergencyConfig",
                    "[EMERGENCY] Built AmneziaWG config for $id peer_index=${peer.index} ($host:${config.port})",
                )
                // The mtu_options hint is stored as a comma-joined string and parsed back into
                // integers when the Success is built below.
                ConnectionProfile(
                    id = id,
                    name = name,
                    configText = configText,
                    protocol = VpnProtocol.AmneziaWG,
                    hints = mapOf(
                        "emergency" to "true",
                        "mtu_options" to config.mtuOptions.joinToString(","),
                    ),
                )
            }
            "xray_reality" -> {
                // A Reality candidate without its reality block cannot be built.
                val reality = entry.reality ?: return null
                val configText = JSONObject().apply {
                    put("log", JSONObject().put("loglevel", "warning"))
                    put(
                        "inbounds",
                        JSONArray().put(
                            JSONObject().apply {
                                // The client exposes a local SOCKS inbound with UDP, bound to
                                // loopback only.
                                put("listen", "127.0.0.1")
                                put("port", 10808)
                                put("protocol", "socks")
                                put("settings", JSONObject().put("udp", true))
                            },
                        ),
                    )
                    put(
                        "outbounds",
                        JSONArray().put(
                            JSONObject().apply {
                                put("protocol", "vless")
                                put(
                                    "settings",
                                    JSONObject().put(
                                        "vnext",
                                        JSONArray().put(
                                            JSONObject().apply {
                                                put("address", host)
                                                put("port", reality.port)
                                                put(
                                                    "users",
                                                    JSONArray().put(
                                                        JSONObject().apply {
                                                            put("id", reality.id)
                                                            put("encryption", "none")
                                                            put("flow", reality.flow)
                                                        },
                                                    ),
                                                )
                                            },
                                        ),
                                    ),
                                )
                                // The VLESS outbound uses TCP with Reality security. Server name,
                                // fingerprint, public key and shortId come from the entry.
                                put(
                                    "streamSettings",
                                    JSONObject().apply {
                                        put("network", "tcp")
                                        put("security", "reality")
                                        put(
                                            "realitySettings",
                                            JSONObject().apply {
                                                put("serverName", reality.serverName)
                                                put("fingerprint", reality.fingerprint)
                                                put("publicKey", reality.publicKey)
                                                put("shortId", reality.shortId)
                                            },
                                        )
                                    },
                                )
                            },
                        ),
                    )
                }.toString(2)
                Log.i(
                    "EmergencyConfig",
                    "[EMERGENCY] Built Reality config for $id ($host:${reality.port})",
                )
                ConnectionProfile(
                    id = id,
                    name = name,
                    configText = configText,
                    protocol = VpnProtocol.VLESS,
                    hints = mapOf("emergency" to "true"),
                )
            }
            else -> return null
        }
        // Only reached for the two known kinds; every other path has already returned null.
        Log.i("VpnConfigRepository", "[EMERGENCY] Embedded candidate prepared: $id/$kind")
        return ConfigResult.Success(
            source = ConnectSource.EmbeddedEmergency,
            protocol = protocolName(profile.protocol),
            serverId = id,
            serverName = name,
            hints = ConfigHints(recommendedMtu = 4094, mtuOptions = profile.extras["mtu_options"]?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()),
            configText = profile.configText,
        )
    }

    /**
     * The strings match the forms normalizeProtocol produces, so names built here compare equal to
     * backend-derived names.
     */
    fun protocolName(protocol: VpnProtocol): String = when (protocol) {
        VpnProtocol.WireGuard -> "wireguard"
        VpnProtocol.AmneziaWG -> "amneziawg"
        VpnProtocol.VLESS -> "vless"
    }

    /**
     * Tier files sit at configs/<protocol>/<tier>.conf. Any protocol other than amneziawg or vless
     * goes in the wireguard directory.
     */
    fun tierFile(protocol: String, tier: String): File {
        val dir = when (protocol) {
            "amneziawg" -> "amneziawg"
            "vless" -> "vless"
            else -> "wireguard"
        }
        return File(appContext.filesDir, "configs/$dir/$tier.conf")
    }

    /**
     * Gives one file per network and protocol. For example, CELLULAR with "amneziawg" gives
     * configs/working/cellular/amneziawg.conf, and an unknown protocol falls back to
     * wireguard.conf.
     */
    fun workingFile(networkType: NetworkType, protocol: String): File {
        val network = networkType.name.lowercase()
        val dir = when (protocol) {
            "amneziawg" -> "amneziawg"
            "vless" -> "vless"
            else -> "wireguard"
        }
        return File(appContext.filesDir, "configs/working/$network/$dir.conf")
    }

    /**
     * Sends the stored guest id, which may be null, and saves the new access token. The returned
     * guest id is stored only when it is non-empty, so an existing id is not replaced by an empty
     * one.
     */
    private suspend fun fetchGuestToken(): String {
        val guestId = tokenStore.getGuestId()
        val token = api.request(
            "auth/guest",
            { it.post(api.guestAuthBody(guestId)) },
            { api.parseAuthToken(it) },
        )
        tokenStore.setAccessToken(token.accessToken)
        if (token.guestId.isNotEmpty()) {
            tokenStore.setGuestId(token.guestId)
        }
        Log.i("VpnConfigRepository", "Guest token issued (guest_id=${token.guestId}, reused=${guestId != null})")
        return token.accessToken
    }

    /**
     * Writes to a temporary file beside the target and then renames it into place. If the rename
     * fails, it copies the temporary file over the target and deletes it.
     */
    private fun writeAtomically(file: File, content: String) {
        file.parentFile?.mkdirs()
        // The temporary file sits in the same directory, so the rename does not cross filesystems.
        val tmp = File(file.parentFile ?: appContext.filesDir, "${file.name}.tmp")
        // Content is trimmed and ends with exactly one newline.
        tmp.writeText(content.trim() + "\n")
        if (!tmp.renameTo(file)) {
            tmp.copyTo(file, overwrite = true)
            tmp.delete()
        }
    }

    /**
     * Checks a config's structure with require, which throws IllegalArgumentException with the
     * message shown when a check fails.
     */
    fun validateConfig(config: String, protocol: String) {
        val text = config.trim()
        require(text.isNotEmpty()) { "VPN config is empty" }
        // VLESS configs are parsed as JSON; text that is not valid JSON throws from the JSONObject
        // constructor.
        if (protocol == "vless") {
            val json = JSONObject(text)
            require(json.optJSONArray("inbounds") != null) { "VLESS config is missing inbounds" }
            require(json.optJSONArray("outbounds")?.length() ?: 0 > 0) { "VLESS config is missing outbounds" }
            require("\"vless\"" in text) { "VLESS config is missing vless outbound" }
            return
        }

        // Every WireGuard-format config needs both sections.
        require("[Interface]" in text && "[Peer]" in text) { "VPN config is missing required sections" }
        if (protocol == "amneziawg") {
            val keys = text.lineSequence()
                .map { it.substringBefore('=').trim().lowercase() }
                .toSet()
            // Keys are lowercased, so "H1 = 5" satisfies the h1 requirement.
            val missingRequired = requiredKeys.filterNot(keys::contains)
            require(missingRequired.isEmpty()) { "AmneziaWG config missing required obfuscation keys: ${missingRequired.joinToString(",")}" }
            // For example, jc and jmin without jmax fails, while all three or none passes.
            val present = jitterKeys.filter(keys::contains)
            require(present.isEmpty() || present.size == jitterKeys.size) { "AmneziaWG config has incomplete jitter parameters" }
        }
    }

    /**
     * Returns the trimmed text after the first '=' on the first line whose key matches exactly,
     * case included. Base64 padding after that first '=' is kept, and an empty value gives null.
     */
    private fun extractConfigValue(config: String, key: String): String? =
        config.lineSequence()
            .firstOrNull { it.substringBefore('=').trim() == key }
            ?.substringAfter('=', "")
            ?.trim()
            ?.takeIf(String::isNotEmpty)

    /**
     * Derives a stable identity and transport details from a profile's config text. saveProfile,
     * markDeadPath and the health keys use these values.
     */
    fun buildProfile(
        profile: ConnectionProfile,
        source: ConnectSource,
    ): ConfigProfile {
        // The id is the first 8 bytes of SHA-256 over "protocol:trimmed text", which gives 16 hex
        // characters. Identical configs get the same id however they were fetched.
        val profileId = MessageDigest.getInstance("SHA-256")
            .digest("${profile.protocol}:${profile.configText.trim()}".toByteArray())
            .take(8)
            .joinToString("") { "%02x".format(it) }
        val isVless = profile.protocol == VpnProtocol.VLESS
        val transport = if (isVless) "TCP_REALITY" else "UDP"
        val port: Int?
        val mtu: Int?
        val peer: String?
        if (isVless) {
            // Takes the first outbound whose protocol is vless. first throws if there is none, and
            // the get calls throw if a required field is missing.
            val vless = JSONObject(profile.configText)
                .getJSONArray("outbounds")
                .let { outbounds -> (0 until outbounds.length()).map { outbounds.getJSONObject(it) } }
                .first { it.optString("protocol") == "vless" }
            // Only the first vnext entry is read, and a port of 0 or a missing port becomes null.
            port = vless.getJSONObject("settings")
                .getJSONArray("vnext")
                .getJSONObject(0)
                .optInt("port")
                .takeIf { it > 0 }
            mtu = null
            peer = profile.serverId
        } else {
            val endpoint = extractConfigValue(profile.configText, "Endpoint")
            val publicKey = extractConfigValue(profile.configText, "PublicKey")
            port = endpoint?.substringAfterLast(':')?.toIntOrNull()
            mtu = extractConfigValue(profile.configText, "MTU")?.toIntOrNull()
            // The peer label is the first 6 bytes of SHA-256 over the public key, giving 12 hex
            // characters.
            peer = publicKey?.let {
                MessageDigest.getInstance("SHA-256")
                    .digest(it.toByteArray())
                    .take(6)
                    .joinToString("") { byte -> "%02x".format(byte) }
            }
        }
        return ConfigProfile(profile, source, profileId, transport, port, mtu, peer)
    }

    /** The emergency routes as the engine's groups: all of them, those for this network first. */
    fun loadEmergencyGroups(networkType: NetworkType): List<ServerGroup> =
        emergencyConfigProvider.candidatesFor(networkType)

    /**
     * Profiles without a server id are not reported.
     */
    suspend fun reportSuccess(profile: ConfigProfile, connectDurationMs: Int) {
        reportConnection(profile.profile.serverId ?: return, protocolName(profile.profile.protocol), true, connectDurationMs, profile.source.name)
    }

    /**
     * The handshake result is only logged; the backend report carries just the failure flag.
     */
    suspend fun reportFailure(profile: ConfigProfile, result: HandshakeResult) {
        Log.i("VpnConfigRepository", "Reporting failed profile=${profile.profileId}: ${result.describe()}")
        reportConnection(profile.profile.serverId ?: return, protocolName(profile.profile.protocol), false, null, profile.source.name)
    }

    /**
     * Sends one outcome report with the current or a fresh guest token. Any exception is logged
     * and not rethrown, so a failed report never interrupts the caller.
     */
    suspend fun reportConnection(
        serverId: String,
        protocol: String,
        success: Boolean,
        connectTimeMs: Int? = null,
        source: String? = null,
    ) {
        try {
            val token = tokenStore.getAccessToken() ?: fetchGuestToken()
            api.reportConnection(
                token = token,
                request = ConnectionReport(
                    serverId = serverId,
                    protocol = protocol,
                    success = success,
                    connectTimeMs = connectTimeMs,
                    source = source,
                ),
            )
            Log.i(
                "VpnConfigRepository",
                "Connection report sent: server=$serverId protocol=$protocol success=$success",
            )
        } catch (e: Exception) {
            Log.w("VpnConfigRepository", "Failed to send connection report: ${e.message}")
        }
    }
}
