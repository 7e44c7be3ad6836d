package app.vpn.model

typealias ServerEntry = app.server.ServerInfo
