package app.health;

/** The traffic counters captured by the connection probe's lambda, kept by its continuation. */
public final class ProbeState {
    public TrafficCounters element;
}
