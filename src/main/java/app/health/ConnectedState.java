/*
 * Connected VPN state that compares, hashes and prints by server name and protocol together.
 */
package app.health;

public final class ConnectedState extends VpnState {
    public final String serverName;
    public final VpnProtocol protocol;

    public ConnectedState(String serverName, VpnProtocol protocol) {
        super();
        this.serverName = serverName;
        this.protocol = protocol;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectedState)) {
            return false;
        }
        ConnectedState other = (ConnectedState) o;
        if (!Y3.h_2.a(serverName, other.serverName)) {
            return false;
        }
        // Enum constants are unique, so comparing by identity is exact.
        return protocol == other.protocol;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the protocol hash, so a null serverName or
        // protocol throws NullPointerException here.
        int h = serverName.hashCode() * 31;
        return protocol.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "Connected(serverName=" + serverName + ", protocol=" + protocol + ")";
    }
}
