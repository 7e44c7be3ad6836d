/*
 * Immutable pair of summary text and a recent-handshake flag, with equals, hashCode and toString
 * all built from both fields.
 */
package app.health;

/**
 * Tunnel statistics summary.
 */
public final class TunnelStats {
    public final String summary;
    public final boolean hasRecentHandshake;

    public TunnelStats(String summary, boolean hasRecentHandshake) {
        this.summary = summary;
        this.hasRecentHandshake = hasRecentHandshake;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TunnelStats)) {
            return false;
        }
        TunnelStats other = (TunnelStats) o;
        if (!Y3.h_2.a(summary, other.summary)) {
            return false;
        }
        return hasRecentHandshake == other.hasRecentHandshake;
    }

    @Override
    public final int hashCode() {
        // summary must be non-null. The flag adds 1231 when true and 1237 when false to 31 times
        // the summary hash.
        int h = summary.hashCode() * 31;
        return Boolean.hashCode(hasRecentHandshake) + h;
    }

    @Override
    public final String toString() {
        return "TunnelStats(summary=" + summary + ", hasRecentHandshake=" + hasRecentHandshake + ")";
    }
}
