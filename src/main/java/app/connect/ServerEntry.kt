/*
 * Lets connect code name the server list item ServerEntry.
 */
package app.connect

typealias ServerEntry = servers.ServerItem
