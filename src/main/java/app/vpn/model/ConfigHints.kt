/*
 * Lets app.vpn.model code name app.vpn.ConfigHints directly.
 */
package app.vpn.model

typealias ConfigHints = app.vpn.ConfigHints
