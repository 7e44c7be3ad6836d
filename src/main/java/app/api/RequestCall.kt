package app.api

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import s4.z_2

/**
 * postJson's block on the IO dispatcher: POSTs the JSON that extraFields fills to `{base}/{path}`
 * through BaseUrlFallback. A token the fields put under "access_token" is sent as the bearer header,
 * not in the body.
 */
class RequestCall(
    private val client: ApiClient,
    private val extraFields: JSONObject.() -> Unit,
    private val path: String,
    private val acceptedStatuses: Set<Int>,
    private val parseResponse: z_2.() -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val json = JSONObject().apply(extraFields)
        val token = json.remove("access_token") as String?
        val request = { base: String ->
            val builder = app.http.HttpRequestBuilder()
            builder.url("$base/$path")
            if (token != null) builder.header("Authorization", "Bearer $token")
            builder.post(X1.b_2.m(json.toString(), ApiClient.JSON_MEDIA_TYPE))
            builder.build()
        }
        return BaseUrlFallback(client, request, path, acceptedStatuses, parseResponse, null).invokeSuspend(Unit)
    }
}
