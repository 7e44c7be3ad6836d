/*
 * Immutable reading of the rx and tx counters, plus the same flag and summary text that
 * TunnelStats holds. Equality checks rx, tx, the flag and then summary, stopping at the first
 * mismatch.
 */
package app.health;

/**
 * Snapshot of tunnel rx/tx counters.
 */
public final class TunnelStatsSnapshot {
    public final long rx;
    public final long tx;
    public final boolean hasRecentHandshake;
    public final String summary;

    public TunnelStatsSnapshot(long rx, long tx, boolean hasRecentHandshake, String summary) {
        this.rx = rx;
        this.tx = tx;
        this.hasRecentHandshake = hasRecentHandshake;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TunnelStatsSnapshot)) {
            return false;
        }
        TunnelStatsSnapshot other = (TunnelStatsSnapshot) o;
        if (rx != other.rx) {
            return false;
        }
        if (tx != other.tx) {
            return false;
        }
        if (hasRecentHandshake != other.hasRecentHandshake) {
            return false;
        }
        return Y3.h_2.a(summary, other.summary);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves, so rx 4294967296 hashes to 1.
        // summary's hash is added last, so summary must be non-null.
        int h = com.google.android.gms.internal.measurement.N_2.g(com.google.android.gms.internal.measurement.N_2.f(Long.hashCode(rx)
                * 31, 31, tx), 31, hasRecentHandshake);
        return summary.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "TunnelStatsSnapshot(rx=" + rx + ", tx=" + tx + ", hasRecentHandshake=" + hasRecentHandshake + ", summary=" + summary + ")";
    }
}
