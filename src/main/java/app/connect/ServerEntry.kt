package app.connect

typealias ServerEntry = app.server.ServerInfo
