/*
 * Holds two long counts, rx and tx, as an immutable value whose equals, hashCode and toString all
 * use both.
 */
package app.health;

public final class TrafficCounters {
    public final long rx;
    public final long tx;

    public TrafficCounters(long rx, long tx) {
        this.rx = rx;
        this.tx = tx;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrafficCounters)) {
            return false;
        }
        TrafficCounters other = (TrafficCounters) o;
        return this.rx == other.rx && this.tx == other.tx;
    }

    @Override
    public final int hashCode() {
        // The rx hash is scaled by 31 and the tx hash is added, so rx 1 and tx 2 hash to 31 + 2 =
        // 33.
        return Long.hashCode(this.tx) + (Long.hashCode(this.rx) * 31);
    }

    @Override
    public final String toString() {
        return "Counters(rx=" + this.rx + ", tx=" + this.tx + ")";
    }
}
