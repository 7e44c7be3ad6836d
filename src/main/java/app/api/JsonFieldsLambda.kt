package app.api

import app.vpn.model.ConnectionReport
import org.json.JSONObject

/**
 * Fills a postJson body. Kind 1 is a connection report: text is the access token, value the
 * ConnectionReport. Any other kind applies a promo code: text is the code, value the region.
 */
class JsonFieldsLambda(private val text: String, private val kind: Int, private val value: Any?) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        if (kind == 1) {
            val report = value as ConnectionReport
            json.put("access_token", text)
                .put("server_id", report.serverId)
                .put("protocol", report.protocol)
                .put("success", report.success)
                .put("connect_time_ms", report.connectTimeMs)
                .put("source", report.source)
        } else {
            json.put("code", text).put("region", value)
        }
    }
}
