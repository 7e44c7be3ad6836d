package servers

import app.server.ServerInfo

/** A ServerInfo as the servers JSON parser (FunctionDispatcher case 16) builds it. */
class ServerItem(
    id: String,
    name: String,
    country: String,
    protocol: String,
    online: Boolean,
    lastCheckedAt: String,
    latencyMs: Int?,
    statusReason: String?,
) : ServerInfo(id, name, country, protocol, online, lastCheckedAt, latencyMs, statusReason)
