package app.api

import app.health.ConnectionState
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
import java.io.IOException

class ApiClient(apiBaseUrls: List<String>, val serviceConfig: t_2) {
    val baseUrls: List<String>
    val mutex: Mutex
    val emptyBody: x_2

    @Volatile
    var currentUrl: String? = null

    val availableBaseUrls: List<String>
        get() {
            // While connected, every URL is offered. Otherwise excluded URLs are dropped, and the
            // full list is used if none would remain.
            if (DrariRelService.connectionState.value == ConnectionState.Connected) {
                return baseUrls
            }

            val allowed = baseUrls.filter { it !in excludedUrls }
            return if (allowed.isNotEmpty()) allowed else baseUrls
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

    private suspend fun postJson(
        path: String,
        extraFields: JSONObject.() -> Unit,
        acceptedStatuses: Set<Int> = setOf(200),
        parseResponse: z_2.() -> Any?
    ): Any? = mutex.withLock {
        withContext(Dispatchers.IO, RequestCall(this, extraFields, path, acceptedStatuses, parseResponse))
    }

    suspend fun applyPromo(promoCode: String, region: String): Any? =
        postJson("promo/apply", JsonFieldsLambda(promoCode, 2, region), setOf(200), ResponseLambda(this, 5))

    suspend fun reportConnection(token: String, deviceId: ConnectionReport) {
        // Both 200 and 202 count as success for this call.
        postJson("connection/report", ReportFieldsLambda(token, 1, deviceId), setOf(200, 202), ParserLambda(15))
    }

    companion object {
        private val JSON_MEDIA_TYPE: r_2 = a.a_2.s("application/json; charset=utf-8")
        private val excludedUrls: Set<String> = emptySet()

        fun JSONObject.optNonEmptyString(key: String): String? {
            val value: String = optString(key, "")
            return if (g4.g_2.d0(value)) null else value
        }

        fun JSONObject.optIntList(key: String): List<Int> {
            val array: JSONArray = optJSONArray(key) ?: return emptyList()
            // A missing key gives an empty list. A non-integer element makes getInt throw
            // JSONException.
            return (0 until array.length()).map { array.getInt(it) }
        }

        fun z_2.parseJsonBody(): JSONObject {
            // A response with no body raises IOException instead of parsing.
            val body = r ?: throw IOException("empty body")
            return JSONObject(body.d())
        }
    }
}
