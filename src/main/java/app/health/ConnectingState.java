/*
 * Connecting VPN state whose message alone decides its equality, hash and printed form.
 */
package app.health;

public final class ConnectingState extends VpnState {
    public final String message;

    public ConnectingState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectingState)) {
            return false;
        }
        ConnectingState other = (ConnectingState) o;
        return Y3.h_2.a(message, other.message);
    }

    @Override
    public final int hashCode() {
        // A null message makes this throw NullPointerException, so the message passed in must be
        // non-null.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return z1.a_2.k(new StringBuilder("Connecting(message="), message, ")");
    }
}
