/*
 * Connects a VPN tunnel by trying candidate routes in a fixed order and starting and
 * health-checking each one through a TunnelRunner until one passes or the per-connect attempt
 * budget runs out. connect serializes attempts with a mutex. connectLocked then walks cached,
 * legacy, emergency, registry and again emergency candidates, passing each through tryProfile,
 * which calls attemptProfile and, on success, acceptProfile. Progress is published both to the
 * status flow and to DrariRelService's state and debug info. The accepted runner and profile stay
 * in fields that disconnect, the handoff methods and dead-path marking read later, and remote
 * success and failure reports run in a separate IO scope that close cancels.
 */
package com.drarirel.app.vpn

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.connect.ConnectReady
import app.connect.ConnectSource
import app.connect.RouteCandidate
import app.connect.ServerEntry
import app.connect.ServerGroup
import app.connect.ServerRegistry
import app.connect.SmartConnectStore
import app.connect.VpnConfigRepository
import app.health.ConnectedState
import app.health.ConnectingState
import app.health.ConnectionState
import app.health.FailedState
import app.health.HandshakeResult
import app.health.IdleStatus
import app.health.ProfileConfig
import app.health.SwitchingState
import app.health.TransportType
import app.health.TunnelRunner
import app.health.TunnelStatsSnapshot
import app.health.VerifyingState
import app.health.VpnDebugInfo
import app.health.VpnProtocol
import app.health.VpnState
import app.health.copy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.jvm.Volatile

/**
 * Connection sequence:
 *
 * **Tier 1** — The validated cached profile for this network type, then a one-time
 * legacy AmneziaWG profile. On Wi-Fi and cellular, emergency routes for this network type follow.
 *
 * **Tier 2** — Servers from ServerRegistry, in order.
 *
 * **Tier 3** — For each server, a fresh config per enabled protocol, tried with its
 * port/MTU variants. If attempts remain, all emergency routes are tried last.
 *
 * At most [MAX_PROFILE_ATTEMPTS] profiles are tried per connect.
 */
class SmartConnectEngine(
    private val serverRegistry: ServerRegistry,
    val configRepo: VpnConfigRepository,
    private val healthChecker: ConnectionHealthChecker,
    private val smartStore: SmartConnectStore,
    private val appContext: Context,
) {
    /**
     * Starts Idle. During a connect it moves through Connecting, Switching, Verifying and then
     * Connected or Failed, and disconnect returns it to Idle.
     */
    private val _status = MutableStateFlow<VpnState>(IdleStatus)
    val status: StateFlow<VpnState> = _status.asStateFlow()

    /**
     * Keys are the names produced by protocolName and runnerName. "amneziawg" and "wireguard" each
     * get their own AmneziaWgRunner instance. Each instance is reused across attempts, which is
     * why attemptProfile stops a runner before starting it, and isEnabled accepts a protocol only
     * if its name is a key here.
     */
    private val runners: Map<String, TunnelRunner> = mapOf(
        "amneziawg" to AmneziaWgRunner(),
        "wireguard" to AmneziaWgRunner(),
        "vless" to VlessRunner(),
        "wireguard_udp2raw" to Udp2RawWgRunner(),
    )

    // Tracks the runner currently being started (not yet promoted to activeRunner).
    // Needed so disconnect() can clean up a tunnel that was started but not yet healthy.
    @Volatile private var connectingRunner: TunnelRunner? = null

    /**
     * Taken with tryLock, never lock, so a second connect returns at once instead of queuing
     * behind the running one.
     */
    private val connectMutex = Mutex()
    /**
     * The SupervisorJob keeps one failed report from cancelling the others; the scope outlives
     * individual connects until close cancels it.
     */
    private val reportingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set only by acceptProfile and cleared only by disconnect; unlike connectingRunner it is
     * neither volatile nor guarded by connectMutex.
     */
    private var activeRunner: TunnelRunner? = null
    private var activeProfile: RouteCandidate? = null
    /**
     * Compared by needsControlledHandoff against a new network type; OTHER is the value held while
     * nothing is connected.
     */
    @Volatile private var activeNetworkType: TransportType = TransportType.OTHER
    /**
     * Holds "NETWORK:profileId" keys already marked dead for the current connection, so each pair
     * is marked at most once; cleared when a profile is accepted and on disconnect.
     */
    private val rejectedActiveProfiles = LinkedHashSet<String>()

    /**
     * Server and protocol of the currently connected route.
     */
    var activeServerId: String? = null
        private set
    var activeServerName: String? = null
        private set
    var activeProtocolName: String? = null
        private set

    /**
     * Returns true only when some candidate passed the health check. It returns false both when
     * another connect holds the mutex and when every candidate failed, so the result alone does
     * not tell these apart.
     */
    suspend fun connect(networkType: TransportType): Boolean {
        if (!connectMutex.tryLock()) {
            Log.i(TAG, "Ignoring concurrent connect request; another attempt is active")
            return false
        }
        return try {
            connectLocked(networkType)
        } catch (error: CancellationException) {
            Log.i(TAG, "Connect attempt cancelled; stopping in-progress tunnel")
            // The stop must run although this coroutine is cancelled, and the attempt's Connecting
            // ends with it.
            withContext(NonCancellable) { connectingRunner?.let { stopRunner(it) } }
            // Reached only on cancellation; an ordinary failure has already set Failed through
            // markFailed.
            DrariRelService.setState(ConnectionState.Disconnected)
            throw error
        } finally {
            // Runs after success too: an accepted runner is by then held in activeRunner, so the
            // connecting reference is dropped before the lock is released for the next connect.
            connectingRunner = null
            connectMutex.unlock()
        }
    }

    /**
     * Runs with connectMutex held. routeAttempts is shared by the two local functions through the
     * closure and counts started attempts across all tiers; skipped candidates never increase it.
     */
    private suspend fun connectLocked(networkType: TransportType): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        // Gates the ingress usability checks on cached and legacy routes and the network-filtered
        // emergency pass; other network types skip straight past them.
        val isWifiOrCellular = networkType == TransportType.CELLULAR || networkType == TransportType.WIFI
        // Profile ids already tried during this connect attempt.
        val triedProfileIds = mutableSetOf<String>()
        var routeAttempts = 0

        /**
         * Try a single profile. Returns true on success (Healthy handshake).
         */
        suspend fun tryProfile(
            profile: RouteCandidate,
            networkType: TransportType,
            startTime: Long,
            triedProfileIds: MutableSet<String>,
            fromCache: Boolean,
        ): Boolean {
            // The id is added to the tried set before the rejection check below, so a skipped
            // profile is still recorded as tried. A repeated id, such as a variant equal to the
            // cached profile, is dropped without using up an attempt.
            if (routeAttempts >= MAX_PROFILE_ATTEMPTS || !triedProfileIds.add(profile.profileId)) return false
            val healthKey = SmartConnectStore.profileHealthKey(networkType, profile.profileId)
            // A per-network health entry equal to "LTE_BAD" skips the profile without counting an
            // attempt.
            if (configRepo.store.prefs.getString(healthKey, null) == "LTE_BAD") {
                Log.i(TAG, "Skipping rejected ${networkType.name} profile=${profile.profileId}")
                return false
            }
            // Only from the second started attempt on: the rotation status is shown and a 600 ms
            // pause precedes the start. With all six attempts failing, five pauses add 3000 ms.
            if (routeAttempts > 0) {
                showRouteRotation(networkType, profile)
                delay(ROUTE_ROTATION_COOLDOWN_MS)
            }
            // Counted before the attempt, so a runner that fails to start still uses up budget.
            routeAttempts++
            val result = attemptProfile(profile)

            if (result == HandshakeResult.Healthy) {
                acceptProfile(profile, networkType, startTime)
                return true
            }
            // Only DeadDataPath marks the path dead in the repository; other results are only
            // logged and reported.
            if (result == HandshakeResult.DeadDataPath) configRepo.markDeadPath(networkType, profile)
            if (fromCache) {
                Log.w(TAG, "Validated ${networkType.name} cache rejected: ${result.describe()}")
            }
            // The runner is stopped after every failed attempt, so the next candidate that maps to
            // the same runner starts on a stopped instance.
            reportFailureIfRemote(profile, result)
            stopRunnerForProfile(profile)
            return false
        }

        // Groups for which the builder returns nothing, or whose result lacks config text or a
        // protocol, are skipped without using an attempt. Each built profile gets the hint
        // emergency=true and is expanded into at most three variants.
        suspend fun tryEmergencyRoutes(
            networkType: TransportType,
            groups: List<ServerGroup>,
            triedProfileIds: MutableSet<String>,
            startTime: Long,
        ): Boolean {
            for (group in groups) {
                if (routeAttempts >= MAX_PROFILE_ATTEMPTS) return false
                val emergency = configRepo.buildEmergencyProfile(group) ?: continue
                val configText = emergency.configText ?: continue
                val protocol = emergency.protocol ?: continue
                val profile = ProfileConfig(
                    id = emergency.serverId ?: group.entry.id,
                    name = emergency.serverName ?: group.entry.name,
                    configText = configText,
                    protocol = protocolNameToVpnProtocol(protocol),
                    hints = emergency.hints + ("emergency" to "true"),
                )
                // Variants come from profileVariants, so an emergency WireGuard or AmneziaWG route
                // may also be tried with alternative ports or MTUs.
                for (variant in profileVariants(configRepo.buildProfile(profile, emergency.source))) {
                    if (tryProfile(variant, networkType, startTime, triedProfileIds, fromCache = false)) return true
                    // Checked after each variant so the loop stops as soon as the sixth attempt
                    // has failed.
                    if (routeAttempts >= MAX_PROFILE_ATTEMPTS) return false
                }
            }
            return false
        }

        // Outside smart mode the server picked on Home comes first, over the protocol chosen there:
        // a saved route is taken ahead of the registry only when it is that server and protocol.
        val pickedId = serverRegistry.getSelectedServerId()
        // The protocol currently set on the service, turned into the same lowercase name the
        // registry and runners use.
        val chosenProtocol = protocolName(DrariRelService.protocol.value)

        // ── Tier 1: Local file cache ──
        val lastSuccess = loadCachedProfile(networkType)?.takeIf {
            // With a picked server, the cache is used only when both its id and protocol match;
            // otherwise it is ignored but not cleared. For example, picked server s1 with vless
            // against a cached s1 amneziawg gives null here.
            pickedId == null || (it.profile.id == pickedId && protocolName(it.profile.protocol) == chosenProtocol)
        }
        if (lastSuccess != null) {
            // On Wi-Fi and cellular, a cached route the repository judges unusable for this
            // network is deleted from the cache and not tried.
            if (isWifiOrCellular && !configRepo.isUsableFor(networkType, lastSuccess)) {
                Log.w(TAG, "Skipping stale ${networkType.name} cached route outside preferred ingress")
                configRepo.clearProfile(
                    networkType,
                    lastSuccess.profileId,
                    protocolName(lastSuccess.profile.protocol),
                )
                Log.w(
                    "VpnConfigRepository",
                    "Removed stale ${networkType.name} cached route outside preferred ingress",
                )
            } else {
                Log.i(TAG, "Trying validated ${networkType.name} profile=${lastSuccess.profileId}")
                if (tryProfile(lastSuccess, networkType, startTime, triedProfileIds, fromCache = true)) {
                    return true
                }
            }
        }

        // Skipped entirely while a server is picked, so the one-time flag is not consumed then.
        // Once loadLegacyProfile has run, its flag stays in prefs and later connects get null.
        val legacyProfile = if (pickedId == null) loadLegacyProfile(networkType) else null
        if (legacyProfile != null) {
            // An unusable legacy route is only skipped here; since its flag is already set it will
            // not be offered again.
            if (isWifiOrCellular && !configRepo.isUsableFor(networkType, legacyProfile)) {
                Log.w(TAG, "Skipping legacy ${networkType.name} route outside preferred ingress")
            } else {
                Log.i(TAG, "Validating one legacy active profile on ${networkType.name}")
                if (tryProfile(legacyProfile, networkType, startTime, triedProfileIds, fromCache = false)) {
                    return true
                }
            }
        }

        // Loaded once. The first pass uses only groups listing this network, and the final pass
        // reuses the full list, where ids already tried are skipped by triedProfileIds without
        // using attempts.
        val emergencyGroups = configRepo.loadEmergencyGroups(networkType)
        if (isWifiOrCellular) {
            // A group matches when its entry's networks contain the enum name, for example "WIFI".
            val groupsForNetwork = emergencyGroups.filter { group ->
                networkType.name in group.entry.networks
            }
            if (tryEmergencyRoutes(networkType, groupsForNetwork, triedProfileIds, startTime)) {
                return true
            }
        }

        // ── Tier 2: Server registry ──
        val serversToTry = serverRegistry.getEnabledServers()

        for ((serverIndex, server) in serversToTry.withIndex()) {
            // Running out of budget in the registry tier fails at once, so the final emergency
            // pass is not reached.
            if (routeAttempts >= MAX_PROFILE_ATTEMPTS) return markFailed(networkType)
            // Every server after the first shows Switching, even when the previous server yielded
            // no usable protocol.
            if (serverIndex > 0) {
                _status.value = SwitchingState(server.name)
            }

            // The picked server is asked for the chosen protocol first; one it lacks fails its
            // fetch, and its own protocols follow.
            val chosen = if (server.id == pickedId) listOf(chosenProtocol) else emptyList()
            // distinct keeps the chosen protocol from being tried twice: chosen "vless" with order
            // [amneziawg, vless] gives [vless, amneziawg].
            for (protocolName in (chosen + server.protocolOrder).distinct()) {
                // Leaves only this server's loop; the outer loop's budget check then ends the
                // connect with markFailed.
                if (routeAttempts >= MAX_PROFILE_ATTEMPTS) break
                // A protocol is tried only if the server enables it (or it is the chosen one) and a
                // runner exists under that name.
                if (protocolName !in server.enabledProtocols + chosen) continue
                if (!protocolName.isEnabled()) continue

                // ── Tier 3: Fetch a fresh config for this server/protocol ──
                val fetchedProfile = fetchProfile(server, protocolName)
                if (fetchedProfile != null) {
                    for (variant in profileVariants(fetchedProfile)) {
                        if (tryProfile(variant, networkType, startTime, triedProfileIds, fromCache = false)) {
                            return true
                        }
                    }
                }
            }
        }

        // The final pass covers every emergency group, including ones listed for other networks.
        if (routeAttempts < MAX_PROFILE_ATTEMPTS) {
            if (tryEmergencyRoutes(networkType, emergencyGroups, triedProfileIds, startTime)) return true
        }
        return markFailed(networkType)
    }

    /**
     * Always returns false so callers can return its result directly. The debug info is copied, so
     * fields other than the three set here keep their values.
     */
    private fun markFailed(networkType: TransportType): Boolean {
        DrariRelService.setState(ConnectionState.Failed)
        DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(
            tunnelActive = false,
            lastError = "All validated routes failed on ${networkType.name}",
            handshakeState = "all failed",
        )
        _status.value = FailedState()
        return false
    }

    /**
     * Looks the runner up again by name and gets the same instance attemptProfile started. The
     * duration is measured from the start of connectLocked, so it includes earlier failed attempts
     * and rotation pauses.
     */
    private fun acceptProfile(profile: RouteCandidate, networkType: TransportType, startTime: Long) {
        val protocolName = protocolName(profile.profile.protocol)
        activeRunner = runners[runnerName(profile)]
        activeProfile = profile
        activeNetworkType = networkType
        // A new connection starts with an empty set, so its dead path can be marked again.
        rejectedActiveProfiles.clear()
        activeServerId = profile.profile.id
        activeProtocolName = protocolName
        activeServerName = profile.profile.name
        val connectDurationMs = (SystemClock.elapsedRealtime() - startTime).toInt()
        // Becomes the validated cache entry that loadCachedProfile reads on the next connect over
        // this network type.
        configRepo.saveProfile(networkType, profile, connectDurationMs)
        DrariRelService.setState(ConnectionState.Connected)
        DrariRelService._connectedSinceEpochMs.value = System.currentTimeMillis()
        DrariRelService._connectedServerName.value = profile.profile.name
        // Built from a fresh VpnDebugInfo instead of a copy, so errors from earlier attempts are
        // dropped.
        DrariRelService._debugInfo.value = VpnDebugInfo().copy(
            tunnelActive = true,
            configLoaded = true,
            lastError = null,
            handshakeState = "$protocolName healthy on ${networkType.name}",
            protocol = profile.profile.protocol,
        )
        _status.value = ConnectedState(profile.profile.name, profile.profile.protocol)
        // The service takes the saved WireGuard/AmneziaWG config over as the one awg0 tunnel (a
        // udp2raw route's through its relay) and posts the foreground notification; VLESS has
        // XrayVpnService's own.
        (activeRunner as? Udp2RawWgRunner)?.relayedConfig?.let { configRepo.configFile("wireguard").writeText(it) }
        // The relayed config is written above before this send, so the service reads that version
        // of the wireguard file.
        if (profile.profile.protocol != VpnProtocol.VLESS) {
            DrariRelService.send(appContext, DrariRelService.ACTION_CONNECT, profile.profile.name)
        }
        // Cached and legacy profiles are built as LocalFallback, so only fetched or
        // Network-sourced routes report success.
        if (profile.source == ConnectSource.Network) {
            reportSuccess(profile, connectDurationMs)
        }
        Log.i(
            TAG,
            "$protocolName healthy on ${networkType.name} in ${connectDurationMs}ms " +
                "profile=${profile.profileId} port=${profile.port} mtu=${profile.mtu}",
        )
    }

    // ── Private helpers ──

    private suspend fun attemptProfile(profile: RouteCandidate): HandshakeResult {
        // If no runner exists for the name, it returns NoHandshake without touching status.
        // Otherwise it marks the runner as connecting, stops the old and new runners, publishes
        // Connecting, starts the tunnel and hands it to the health checker.
        val protocolName = protocolName(profile.profile.protocol)
        val runner = runners[runnerName(profile)] ?: return HandshakeResult.NoHandshake
        // Record as "connecting" before start() so abandoned tunnels are cleaned up on disconnect.
        connectingRunner = runner
        // Clean up any previous runner before starting a new one
        activeRunner?.let { stopRunner(it) }
        // Also stop the new runner defensively (in case a previous health-check left it running)
        stopRunner(runner)
        _status.value = ConnectingState("Подключение...")
        DrariRelService.setState(ConnectionState.Connecting)
        DrariRelService.setProtocol(profile.profile.protocol)
        DrariRelService._debugInfo.value = VpnDebugInfo().copy(
            tunnelActive = false,
            configLoaded = true,
            lastError = null,
            handshakeState = "trying ${profile.profile.name} ($protocolName)",
            protocol = profile.profile.protocol,
        )
        // A failed start returns without Verifying; tryProfile then stops the runner and reports
        // the failure.
        if (!runner.start(profile.profile, appContext)) return HandshakeResult.NoHandshake
        _status.value = VerifyingState()
        // The result comes from the health checker for this protocol and the started runner; only
        // Healthy leads to acceptProfile.
        val result = healthChecker.check(profile.profile.protocol, runner)
        if (result != HandshakeResult.Healthy) {
            Log.w(TAG, "Tunnel verification failed profile=${profile.profileId}: ${result.describe()}")
        }
        return result
    }

    /**
     * A result that is not ConnectReady, or one without config text, yields null without recording
     * a failure. Only a thrown exception records a failure in smartStore.
     */
    private suspend fun fetchProfile(server: ServerEntry, protocolName: String): RouteCandidate? {
        return try {
            val ready = configRepo.loadConfigWithFallback(protocolName, server.id)
                as? ConnectReady ?: return null
            val configText = ready.configText ?: return null
            val profile = ProfileConfig(
                id = ready.serverId ?: server.id,
                name = ready.serverName ?: server.name,
                configText = configText,
                protocol = protocolNameToVpnProtocol(ready.protocol ?: protocolName),
                hints = ready.hints,
            )
            configRepo.buildProfile(profile, ready.source)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled connect is not recorded as a failed fetch.
            if (e is CancellationException) throw e
            Log.w(TAG, "Config fetch error for ${server.id}/$protocolName: ${e.message}")
            smartStore.recordProfileFailure(server.id, protocolName)
            null
        }
    }

    private fun loadCachedProfile(networkType: TransportType): RouteCandidate? {
        // Only the last validated profile for this network type is reused; a rejected or
        // mismatched cache entry is discarded.
        val store = configRepo.store
        val saved = store.getLastSuccess(networkType) ?: return null
        val profileId = saved.profileId ?: return null
        // The same rejection rule as in tryProfile, applied here so a rejected entry is never read
        // from disk.
        if (store.prefs.getString(SmartConnectStore.profileHealthKey(networkType, profileId), null) == "LTE_BAD") {
            Log.w("VpnConfigRepository", "Skipping rejected ${networkType.name} profile id=$profileId")
            return null
        }

        val protocol = saved.protocol
        // The working file is kept per network type and protocol. A missing or empty file returns
        // null and leaves the saved entry in place.
        val file = configRepo.workingFile(networkType, protocol)
        if (!file.isFile || file.length() == 0L) return null
        return try {
            val configText = file.readText()
            // Any exception from reading, validating or building lands in the catch below, which
            // clears this cache entry.
            configRepo.validateConfig(configText, protocol)
            val profile = configRepo.buildProfile(
                ProfileConfig(
                    id = saved.serverId,
                    name = saved.serverName
                        ?: "Saved ${networkType.name} profile",
                    configText = configText,
                    protocol = protocolNameToVpnProtocol(protocol),
                    hints = emptyMap(),
                ),
                source = ConnectSource.LocalFallback,
            )
            // If the id buildProfile gives for the file contents differs from the saved id, the
            // file no longer matches its record and both are cleared.
            if (profile.profileId != profileId) {
                Log.w("VpnConfigRepository", "Discarding mismatched ${networkType.name} cached profile")
                configRepo.clearProfile(networkType, profileId, protocol)
                return null
            }
            Log.i("VpnConfigRepository", "Loaded validated ${networkType.name} profile id=${profile.profileId}")
            profile
        } catch (error: Exception) {
            Log.w("VpnConfigRepository", "Discarding invalid ${networkType.name} cached profile: ${error.message}")
            configRepo.clearProfile(networkType, profileId, protocol)
            null
        }
    }

    /**
     * Reads the file saved under "amneziawg" but takes the protocol from detectProtocol. Built
     * profiles get the fixed id "legacy-active" and LocalFallback source.
     */
    private fun loadLegacyProfile(networkType: TransportType): RouteCandidate? {
        // The legacy AmneziaWG profile is claimed only once; the flag is set before validation.
        val file = configRepo.configFile("amneziawg")
        if (!file.isFile || file.length() == 0L) return null
        val prefs = configRepo.store.prefs
        if (prefs.getBoolean("legacy_profile_handled", false)) return null
        // The flag is written before reading and validating, so even an invalid or failing file is
        // claimed once and never retried.
        prefs.edit().putBoolean("legacy_profile_handled", true).apply()

        return try {
            val configText = file.readText()
            val protocol = configRepo.detectProtocol("amneziawg")
            configRepo.validateConfig(configText, protocol)
            configRepo.buildProfile(
                ProfileConfig(
                    id = "legacy-active",
                    name = "Saved AmneziaWG",
                    configText = configText,
                    protocol = protocolNameToVpnProtocol(protocol),
                    hints = emptyMap(),
                ),
                source = ConnectSource.LocalFallback,
            ).also {
                Log.i("VpnConfigRepository", "Claimed legacy active profile for one validated migration id=${it.profileId}")
            }
        } catch (error: Exception) {
            Log.w("VpnConfigRepository", "Ignoring invalid legacy active profile: ${error.message}")
            null
        }
    }

    /**
     * For VLESS only the original is returned. Otherwise the order is the original, one variant
     * per other port option, then one per other MTU option, deduplicated by id and capped at
     * three. Each variant changes only one value on the original config, never both.
     */
    private fun profileVariants(profile: RouteCandidate): List<RouteCandidate> {
        val base = profile.profile
        if (base.protocol == VpnProtocol.VLESS) return listOf(profile)
        val variants = ArrayList<RouteCandidate>(MAX_VARIANTS_PER_ROUTE)
        variants += profile
        val originalSource = profile.source
        // For example, port_options "51820, 443, x" with the current port 51820 and mtu_options
        // "1280" with MTU 1420 give [original, port 443, MTU 1280]; "x" fails to parse and is
        // dropped.
        base.hints["port_options"]?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?.forEach { port ->
                if (port != profile.port) {
                    variants += configRepo.buildProfile(
                        base.copy(configText = rewriteEndpointPort(base.configText, port)),
                        originalSource,
                    )
                }
            }
        base.hints["mtu_options"]?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?.forEach { mtu ->
                if (mtu != profile.mtu) {
                    variants += configRepo.buildProfile(
                        base.copy(configText = rewriteMtu(base.configText, mtu)),
                        originalSource,
                    )
                }
            }
        // Deduplication runs before the cap, so port variants fill the slots first and later MTU
        // variants are the ones cut off.
        return variants.distinctBy { it.profileId }.take(MAX_VARIANTS_PER_ROUTE)
    }

    /**
     * The names returned are also the runner keys and the protocol names the repository and store
     * are called with.
     */
    fun protocolName(protocol: VpnProtocol): String = when (protocol) {
        VpnProtocol.WireGuard -> "wireguard"
        VpnProtocol.AmneziaWG -> "amneziawg"
        VpnProtocol.VLESS -> "vless"
    }

    /** A WireGuard config that came with udp2raw hints runs through the udp2raw relay. */
    private fun runnerName(profile: RouteCandidate): String =
        if ("udp2raw_endpoint" in profile.profile.hints) "wireguard_udp2raw" else protocolName(profile.profile.protocol)

    /**
     * Tested against runner keys, so a protocol name with no runner is skipped in the registry
     * tier.
     */
    private fun String.isEnabled(): Boolean {
        return runners.containsKey(this)
    }

    /**
     * Any name other than these two, "wireguard" included, maps to WireGuard.
     */
    private fun protocolNameToVpnProtocol(name: String): VpnProtocol = when (name) {
        "amneziawg" -> VpnProtocol.AmneziaWG
        "vless" -> VpnProtocol.VLESS
        else -> VpnProtocol.WireGuard
    }

    /**
     * The store failure is recorded synchronously, while the remote report is launched and not
     * awaited, so the connect loop continues without waiting on it.
     */
    private fun reportFailureIfRemote(profile: RouteCandidate, result: HandshakeResult) {
        if (profile.source != ConnectSource.Network) return
        val protocolName = protocolName(profile.profile.protocol)
        smartStore.recordProfileFailure(profile.profile.id, protocolName)
        reportingScope.launch {
            configRepo.reportFailure(profile, result)
        }
    }

    private fun reportSuccess(profile: RouteCandidate, connectDurationMs: Int) {
        reportingScope.launch {
            configRepo.reportSuccess(profile, connectDurationMs)
        }
    }

    private fun rewriteEndpointPort(config: String, port: Int): String {
        return config.lineSequence().joinToString("\n") { line ->
            val key = line.substringBefore('=').trim()
            if (!key.equals("Endpoint", ignoreCase = true)) return@joinToString line
            val endpoint = line.substringAfter('=', "").trim()
            val host = endpoint.substringBeforeLast(':')
            "Endpoint = $host:$port"
        }
    }

    /**
     * Only the first MTU line is replaced. Without one, a line is inserted right after the first
     * [Interface] line, and with neither the lines come back unchanged.
     */
    private fun rewriteMtu(config: String, mtu: Int): String {
        val lines = config.lines().toMutableList()
        val mtuIndex = lines.indexOfFirst { it.substringBefore('=').trim().equals("MTU", ignoreCase = true) }
        if (mtuIndex >= 0) {
            lines[mtuIndex] = "MTU = $mtu"
        } else {
            val interfaceIndex = lines.indexOfFirst { it.trim().equals("[Interface]", ignoreCase = true) }
            if (interfaceIndex >= 0) lines.add(interfaceIndex + 1, "MTU = $mtu")
        }
        return lines.joinToString("\n")
    }

    /**
     * Called only before the second and later attempts of a connect; the status text tells the
     * user the route is being switched.
     */
    private fun showRouteRotation(networkType: TransportType, profile: RouteCandidate) {
        Log.i(
            TAG,
            "PROFILE_ROTATED network=${networkType.name} profile=${profile.profileId} " +
                "transport=${profile.transport} port=${profile.port} mtu=${profile.mtu}",
        )
        _status.value = ConnectingState("Соединение нестабильно, переключаем маршрут...")
        // Copies the current debug info so only the handshake field changes, showing transport and
        // port, or "-" without a port.
        DrariRelService._debugInfo.value = DrariRelService._debugInfo.value.copy(
            handshakeState = "PROFILE_ROTATED ${profile.transport}:${profile.port ?: "-"}",
        )
    }

    /**
     * Tear down a runner that is in any state (started, handshaking, or live).
     */
    private suspend fun stopRunner(runner: TunnelRunner) {
        // The VlessRunner stop is given the app context; every other runner is stopped with no
        // argument.
        when (runner) {
            is VlessRunner -> runner.stop(appContext)
            else -> runner.stop()
        }
    }

    /**
     * Maps the profile to a runner the same way attemptProfile does; a name with no runner stops
     * nothing.
     */
    private suspend fun stopRunnerForProfile(profile: RouteCandidate) {
        val runner = runners[runnerName(profile)] ?: return
        stopRunner(runner)
    }

    /**
     * After cancel the scope stays cancelled, so reports launched later do not run.
     */
    fun close() {
        reportingScope.cancel()
    }

    companion object {
        private const val TAG = "SmartConnectEngine"
        /**
         * Paused before every started attempt after the first, inside tryProfile.
         */
        private const val ROUTE_ROTATION_COOLDOWN_MS = 600L
        /**
         * Counts started tunnels across all tiers of one connect; candidates skipped as tried or
         * rejected are not counted.
         */
        private const val MAX_PROFILE_ATTEMPTS = 6
        /**
         * Includes the original route itself, so at most two alternatives are tried per route.
         */
        private const val MAX_VARIANTS_PER_ROUTE = 3
    }

    /**
     * Does not take connectMutex. It stops the connecting and active runners, once if they are the
     * same instance, then clears every active field and leaves the state Disconnected and the
     * status Idle.
     */
    suspend fun disconnect() {
        listOfNotNull(connectingRunner, activeRunner).distinct().forEach { runner -> stopRunner(runner) }
        // Sends the reconnect stop to the service before the local fields and state are reset.
        DrariRelService.send(appContext, DrariRelService.ACTION_RECONNECT_STOP)
        connectingRunner = null
        activeRunner = null
        activeProfile = null
        activeNetworkType = TransportType.OTHER
        rejectedActiveProfiles.clear()
        activeServerId = null
        activeProtocolName = null
        activeServerName = null
        DrariRelService.resetState()
        DrariRelService.setState(ConnectionState.Disconnected)
        _status.value = IdleStatus
    }

    /**
     * True when a profile is active and the connection moved to another network type other than NONE.
     */
    fun needsControlledHandoff(networkType: TransportType): Boolean =
        activeProfile != null && networkType != TransportType.NONE && activeNetworkType != networkType

    /**
     * Saves the active profile as validated for the new network type without reconnecting.
     */
    fun promoteActiveForNetwork(networkType: TransportType) {
        // Without an active profile, or when the new type is NONE, nothing is saved and the
        // tracked type stays as it was.
        val profile = activeProfile ?: return
        if (networkType == TransportType.NONE) return
        // Saved without a connect time, since no new handshake was timed on this network.
        configRepo.saveProfile(networkType, profile, connectTimeMs = null)
        activeNetworkType = networkType
        Log.i(TAG, "Validated active profile on switched transport=${networkType.name}")
    }

    /**
     * Null while no profile is accepted, since activeRunner is set only by acceptProfile.
     */
    fun readActiveTunnelStats(): TunnelStatsSnapshot? = activeRunner?.readStats()

    /**
     * Marks the active profile's path dead for the given network at most once per connection. A
     * repeat call with "WIFI" and the same profile is ignored until the next accept or disconnect,
     * while a different network type is marked again.
     */
    fun rejectActiveDeadDataPath(networkType: TransportType) {
        val profile = activeProfile ?: return
        val generationKey = "${networkType.name}:${profile.profileId}"
        if (!rejectedActiveProfiles.add(generationKey)) return
        configRepo.markDeadPath(networkType, profile)
    }
}
