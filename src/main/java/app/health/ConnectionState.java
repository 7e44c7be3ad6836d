/*
 * Enumerates five connection states, from Disconnected through Connecting, Connected and
 * Reconnecting to Failed.
 */
package app.health;

public enum ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Reconnecting,
    Failed;

    ConnectionState() {
    }
}
