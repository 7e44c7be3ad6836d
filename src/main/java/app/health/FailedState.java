/*
 * Stateless failure state: every instance equals every other, all share one fixed hash, and each
 * prints the same fixed Russian message.
 */
package app.health;

public final class FailedState extends VpnState {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof FailedState;
    }

    @Override
    public final int hashCode() {
        return -1215617107;
    }

    @Override
    public final String toString() {
        return "Failed(message=Все серверы недоступны)";
    }
}
