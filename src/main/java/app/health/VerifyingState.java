/*
 * Stateless verifying state: all instances are equal, share one fixed hash and print the same
 * fixed Russian message.
 */
package app.health;

public final class VerifyingState extends VpnState {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof VerifyingState;
    }

    @Override
    public final int hashCode() {
        return -821175874;
    }

    @Override
    public final String toString() {
        return "Verifying(message=Проверяем соединение...)";
    }
}
