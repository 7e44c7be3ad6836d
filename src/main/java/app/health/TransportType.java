/*
 * Names the transport kinds a network can report; NONE stands for no usable transport.
 */
package app.health;

public enum TransportType {
    WIFI,
    CELLULAR,
    OTHER,
    NONE;

    TransportType() {
    }
}
