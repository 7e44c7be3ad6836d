// Stand-in for org.amnezia.awg.backend.Statistics (AmneziaWG library, not served): per-peer byte counters and last handshake.
package org.amnezia.awg.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import org.amnezia.awg.crypto.Key;

public final class Statistics {
    public record PeerStats(long rxBytes, long txBytes, long latestHandshakeEpochMillis) { }

    private final Map<Key, PeerStats> stats = new LinkedHashMap<>();

    void add(Key key, long rx, long tx, long latestHandshakeEpochMillis) {
        stats.put(key, new PeerStats(rx, tx, latestHandshakeEpochMillis));
    }

    public Key[] peers() { return stats.keySet().toArray(new Key[0]); }
    public PeerStats peer(Key peer) { return stats.get(peer); }

    public long totalRx() { return stats.values().stream().mapToLong(PeerStats::rxBytes).sum(); }
    public long totalTx() { return stats.values().stream().mapToLong(PeerStats::txBytes).sum(); }
}
