/*
 * Lets app.model code name app.vpn.AuthToken directly; one type, two names.
 */
package app.model

typealias AuthToken = app.vpn.AuthToken
