/*
 * Outcome of a reachability check: a success flag plus an optional latency, both used by equals,
 * hashCode and toString.
 */
package app.health;

public final class ReachabilityResult {
    public final boolean ok;
    /**
     * Nullable; hashCode counts null as 0.
     */
    public final Long latencyMs;

    public ReachabilityResult(boolean ok, Long latencyMs) {
        this.ok = ok;
        this.latencyMs = latencyMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReachabilityResult)) {
            return false;
        }
        ReachabilityResult other = (ReachabilityResult) o;
        if (ok != other.ok) {
            return false;
        }
        return Y3.h_2.a(latencyMs, other.latencyMs);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so ok true with a null latency hashes to 1231 * 31 =
        // 38161.
        int h = Boolean.hashCode(ok) * 31;
        return h + (latencyMs == null ? 0 : latencyMs.hashCode());
    }

    @Override
    public final String toString() {
        return "ReachabilityResult(ok=" + ok + ", latencyMs=" + latencyMs + ")";
    }
}
