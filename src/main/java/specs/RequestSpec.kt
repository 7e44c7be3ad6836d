package specs

import app.api.ApiClient
import http.HttpRequest
import org.json.JSONObject

/**
 * What ApiClient.request sends to `{base}/{path}`: its headers and, for a POST, a JSON body;
 * without a body it is a GET.
 */
class RequestSpec(val path: String) {
    val headers = LinkedHashMap<String, String>()
    var body: JSONObject? = null

    fun header(name: String, value: String): RequestSpec = apply { headers[name] = value }

    fun post(json: JSONObject): RequestSpec = apply { body = json }

    fun build(base: String): HttpRequest {
        val builder = app.http.HttpRequestBuilder()
        builder.url("$base/$path")
        headers.forEach { (name, value) -> builder.header(name, value) }
        body?.let { builder.post(X1.b_2.m(it.toString(), ApiClient.JSON_MEDIA_TYPE)) }
        return builder.build()
    }
}
