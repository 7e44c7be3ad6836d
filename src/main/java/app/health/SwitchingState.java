/*
 * Server-switch state identified by server name alone for equality and hashing.
 */
package app.health;

public final class SwitchingState extends VpnState {
    public final String serverName;

    public SwitchingState(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchingState)) {
            return false;
        }
        SwitchingState other = (SwitchingState) o;
        return Y3.h_2.a(serverName, other.serverName);
    }

    @Override
    public final int hashCode() {
        // serverName must be non-null, or this throws NullPointerException.
        return serverName.hashCode();
    }

    @Override
    public final String toString() {
        // The text prints as SwitchingServer, which differs from the class name.
        return z1.a_2.k(new StringBuilder("SwitchingServer(serverName="), serverName, ")");
    }
}
