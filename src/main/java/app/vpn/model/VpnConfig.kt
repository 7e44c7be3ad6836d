/*
 * Lets app.vpn.model code use app.vpn.VpnConfig by that name.
 */
package app.vpn.model

typealias VpnConfig = app.vpn.VpnConfig
