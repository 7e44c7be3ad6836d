/*
 * Lets app.model code name servers.ServerItem as ServerEntry; one type, two names.
 */
package app.model

typealias ServerEntry = servers.ServerItem
