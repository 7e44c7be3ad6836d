/*
 * Immutable result of one tunnel health check. It holds handshake and internet flags, an optional
 * latency, a stalled-counters flag and the rx and tx counter values. equals checks all six fields
 * in declaration order, and hashCode and toString also cover all six.
 */
package app.health;

public final class HealthCheckResult {
    public final boolean handshakeOk;
    public final boolean internetOk;
    /**
     * Boxed so that it can be null; hashCode counts a null latency as 0.
     */
    public final Long latencyMs;
    public final boolean countersStalled;
    public final long rx;
    public final long tx;

    public HealthCheckResult(boolean handshakeOk, boolean internetOk, Long latencyMs, boolean countersStalled, long rx, long tx) {
        this.handshakeOk = handshakeOk;
        this.internetOk = internetOk;
        this.latencyMs = latencyMs;
        this.countersStalled = countersStalled;
        this.rx = rx;
        this.tx = tx;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HealthCheckResult)) {
            return false;
        }
        HealthCheckResult other = (HealthCheckResult) o;
        if (handshakeOk != other.handshakeOk) {
            return false;
        }
        if (internetOk != other.internetOk) {
            return false;
        }
        if (!Y3.h_2.a(latencyMs, other.latencyMs)) {
            return false;
        }
        if (countersStalled != other.countersStalled) {
            return false;
        }
        if (rx != other.rx) {
            return false;
        }
        return tx == other.tx;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order. A null latency adds 0 before the running value
        // is multiplied by 31, and tx's hash is added last with no further multiply.
        int h = com.google.android.gms.internal.measurement.N_2.g(Boolean.hashCode(handshakeOk) * 31, 31, internetOk);
        int withRx = com.google.android.gms.internal.measurement.N_2.f(com.google.android.gms.internal.measurement.N_2.g((h
                + (latencyMs == null ? 0 : latencyMs.hashCode())) * 31, 31, countersStalled), 31, rx);
        return Long.hashCode(tx) + withRx;
    }

    @Override
    public final String toString() {
        return "HealthCheckResult(handshakeOk=" + handshakeOk + ", internetOk=" + internetOk + ", latencyMs=" + latencyMs
                + ", countersStalled=" + countersStalled + ", rx=" + rx + ", tx=" + tx + ")";
    }
}
