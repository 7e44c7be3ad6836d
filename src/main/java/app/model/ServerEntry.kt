package app.model

typealias ServerEntry = app.server.ServerInfo
