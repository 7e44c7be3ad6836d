package app.vpn.model

/** One connect attempt, sent to POST /connection/report. */
data class ConnectionReport(
    val serverId: String,
    val protocol: String,
    val success: Boolean,
    val connectTimeMs: Int? = null,
    val source: String? = null,
)
