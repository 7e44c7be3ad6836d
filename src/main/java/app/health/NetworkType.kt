package app.health

/** The repository's name for the network transport the engine calls TransportType: one enum. */
typealias NetworkType = TransportType
