/*
 * Lets app.vpn.model code use servers.ServerItem as ServerEntry.
 */
package app.vpn.model

typealias ServerEntry = servers.ServerItem
