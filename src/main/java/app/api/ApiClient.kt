package app.api

import app.health.ConnectionState
import app.vpn.AuthToken
import app.vpn.VpnConfig
import com.drarirel.app.vpn.DrariRelService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.ConnectionReport
import org.json.JSONArray
import org.json.JSONObject
import parsing.ParserLambda
import report.ReportFieldsLambda
import s4.r_2
import s4.t_2
import s4.x_2
import s4.z_2
import specs.RequestSpec
import java.io.IOException

class ApiClient(apiBaseUrls: List<String>, @JvmField val httpClient: t_2) {
    val baseUrls: List<String>
    val mutex: Mutex
    val emptyBody: x_2

    @Volatile
    @JvmField
    var currentUrl: String? = null

    /** The remembered working base, as the Java callers name it. */
    val baseUrlOverride: String?
        get() = currentUrl

    val availableBaseUrls: ArrayList<String>
        get() {
            // While connected, every URL is offered. Otherwise excluded URLs are dropped, and the
            // full list is used if none would remain.
            if (DrariRelService.connectionState.value == ConnectionState.Connected) {
                return ArrayList(baseUrls)
            }

            val allowed = baseUrls.filter { it !in excludedUrls }
            return ArrayList(if (allowed.isNotEmpty()) allowed else baseUrls)
        }

    init {
        // An empty list is rejected, so availableBaseUrls never returns an empty list.
        if (apiBaseUrls.isEmpty()) {
            throw IllegalArgumentException("apiBaseUrls must not be empty")
        }

        this.baseUrls = apiBaseUrls.map { g4.g_2.v0(it, '/') }
        this.mutex = Mutex()
        this.emptyBody = X1.b_2.m("{}", JSON_MEDIA_TYPE)
    }

    suspend fun postJson(
        path: String,
        extraFields: JSONObject.() -> Unit,
        acceptedStatuses: Set<Int> = setOf(200),
        parseResponse: z_2.() -> Any?
    ): Any? = mutex.withLock {
        withContext(Dispatchers.IO, RequestCall(this, extraFields, path, acceptedStatuses, parseResponse))
    }

    suspend fun applyPromo(promoCode: String, region: String): Any? =
        postJson("promo/apply", JsonFieldsLambda(promoCode, 2, region), setOf(200), ResponseLambda(this, 5))

    suspend fun reportConnection(token: String, request: ConnectionReport) {
        // Both 200 and 202 count as success for this call.
        postJson("connection/report", ReportFieldsLambda(token, 1, request), setOf(200, 202), ParserLambda(15))
    }

    fun baseUrls(): List<String> = baseUrls

    /** One call tried on each base in turn (BaseUrlFallback); only a 200 is accepted. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> requestWithRetry(path: String, request: Function1<String, *>, parser: Function1<z_2, T>): T =
        mutex.withLock {
            withContext(Dispatchers.IO) {
                BaseUrlFallback(this@ApiClient, request, path, setOf(200), parser, null).invokeSuspend(Unit) as T
            }
        }

    /** ResponseParser's result type depends on its kind, so here the caller's expected type gives T. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> requestWithRetry(path: String, request: Function1<String, *>, parser: ResponseParser): T =
        requestWithRetry(path, request, parser as Function1<z_2, T>)

    /** `{base}/{path}` as build shapes it: a GET, or a POST with a JSON body. */
    suspend fun <T> request(path: String, build: (RequestSpec) -> RequestSpec, parse: (z_2) -> T): T =
        requestWithRetry(path, { base: String -> build(RequestSpec(path)).build(base) }, parse)

    /** ResponseParser's VpnConfig plus the server_name of the answer (read from a peek, as the parser consumes the body). */
    fun parseVpnConfig(resp: z_2): VpnConfig {
        val serverName = JSONObject(resp.delegate.peekBody(Long.MAX_VALUE).string()).optNonEmptyString("server_name")
        return (ResponseParser(this, 2).invoke(resp) as VpnConfig).copy(serverName = serverName)
    }

    fun parseAuthToken(resp: z_2): AuthToken = ResponseParser(this, 0).invoke(resp) as AuthToken

    /** The start gate: GET /app/status gives (status "ok" / "maintenance" / "update_required", message). */
    suspend fun appStatus(): Pair<String, String> = request("app/status", { it }) { resp ->
        val json = resp.parseJsonBody()
        json.optString("status", "ok") to json.optString("message", "")
    }

    /** POST /auth/guest resumes the stored guest account when there is one; `{}` asks for a new one. */
    fun guestAuthBody(guestId: String?): JSONObject = JSONObject().put("guest_id", guestId)

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: r_2 = a.a_2.s("application/json; charset=utf-8")
        private val excludedUrls: Set<String> = emptySet()

        @JvmStatic
        fun JSONObject.optNonEmptyString(key: String): String? {
            val value: String = optString(key, "")
            return if (g4.g_2.d0(value)) null else value
        }

        @JvmStatic
        fun JSONObject.optIntList(key: String): List<Int> {
            val array: JSONArray = optJSONArray(key) ?: return emptyList()
            // A missing key gives an empty list. A non-integer element makes getInt throw
            // JSONException.
            return (0 until array.length()).map { array.getInt(it) }
        }

        @JvmStatic
        fun z_2.parseJsonBody(): JSONObject {
            // A response with no body raises IOException instead of parsing.
            val body = r ?: throw IOException("empty body")
            return JSONObject(body.d())
        }
    }
}
