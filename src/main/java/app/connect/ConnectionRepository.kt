package app.connect

/** DI id 0, injected into MainActivity; ConnectConfig is the name the provider builds it under. */
open class ConnectionRepository

class ConnectConfig : ConnectionRepository()
