/*
 * Holds an address and port as an immutable value; equals, hashCode and toString each use both
 * fields.
 */
package app.health;

public final class ServerEndpoint {
    public final String address;
    public final int port;

    public ServerEndpoint(String address, int port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerEndpoint)) {
            return false;
        }
        ServerEndpoint other = (ServerEndpoint) o;
        return Y3.h_2.a(this.address, other.address) && this.port == other.port;
    }

    @Override
    public final int hashCode() {
        // The address hash is scaled by 31 and the port is added, so address "a" (hash 97) with
        // port 443 gives 3007 + 443 = 3450.
        return Integer.hashCode(this.port) + (this.address.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "XrayRemote(address=" + this.address + ", port=" + this.port + ")";
    }
}
