/*
 * Immutable snapshot of VPN debug details: tunnel and config flags, the last error, handshake
 * text, protocol and an optional reconnect event. The five-argument constructor leaves event null.
 * The no-argument one starts inactive and unloaded, with no error, handshake "not started" and
 * WireGuard. copy derives a new instance field by field under a bit mask and always carries event
 * over unchanged.
 */
package app.health;

public final class VpnDebugInfo {
    public final boolean tunnelActive;
    public final boolean configLoaded;
    public final String lastError;
    public final String handshakeState;
    public final VpnProtocol protocol;
    /** The last reconnect step (written by the reconnect loop). */
    public final String event;

    public VpnDebugInfo(boolean tunnelActive, boolean configLoaded, String lastError, String handshakeState, VpnProtocol protocol) {
        // event defaults to null, which toString then leaves out.
        this(tunnelActive, configLoaded, lastError, handshakeState, protocol, null);
    }

    public VpnDebugInfo(boolean tunnelActive, boolean configLoaded, String lastError, String handshakeState, VpnProtocol protocol,
            String event) {
        this.tunnelActive = tunnelActive;
        this.configLoaded = configLoaded;
        this.lastError = lastError;
        this.handshakeState = handshakeState;
        this.protocol = protocol;
        this.event = event;
    }

    public VpnDebugInfo() {
        this(false, false, null, "not started", VpnProtocol.WireGuard);
    }

    /**
     * Same as the five-argument constructor, so event stays null.
     */
    public static VpnDebugInfo create(boolean tunnelActive, boolean configLoaded, String lastError, String handshakeState, VpnProtocol protocol) {
        return new VpnDebugInfo(tunnelActive, configLoaded, lastError, handshakeState, protocol);
    }

    // Each set bit of mask keeps the corresponding value of info instead of the given one.
    public static VpnDebugInfo copy(VpnDebugInfo info, boolean tunnelActive, boolean configLoaded, String lastError,
            String handshakeState, VpnProtocol protocol, int mask) {
        // Bits 1, 2, 4, 8 and 16 select the fields in parameter order, and higher bits are
        // ignored. For example, mask 6 keeps info's configLoaded and lastError but takes the given
        // tunnelActive, handshakeState and protocol, while mask 31 copies info field for field.
        boolean newTunnelActive = (mask & 1) != 0 ? info.tunnelActive : tunnelActive;
        boolean newConfigLoaded = (mask & 2) != 0 ? info.configLoaded : configLoaded;
        String newLastError = (mask & 4) != 0 ? info.lastError : lastError;
        String newHandshakeState = (mask & 8) != 0 ? info.handshakeState : handshakeState;
        VpnProtocol newProtocol = (mask & 0x10) != 0 ? info.protocol : protocol;
        // event always comes from info whatever the mask, so copy can never change it.
        return new VpnDebugInfo(newTunnelActive, newConfigLoaded, newLastError, newHandshakeState, newProtocol, info.event);
    }

    /** The name the Kotlin compiler gives copy with defaults; same mask as copy. */
    public static VpnDebugInfo copy$default(VpnDebugInfo info, boolean tunnelActive, boolean configLoaded, String lastError,
            String handshakeState, VpnProtocol protocol, int mask) {
        return copy(info, tunnelActive, configLoaded, lastError, handshakeState, protocol, mask);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnDebugInfo)) {
            return false;
        }
        VpnDebugInfo other = (VpnDebugInfo) o;
        if (tunnelActive != other.tunnelActive) {
            return false;
        }
        if (configLoaded != other.configLoaded) {
            return false;
        }
        if (!Y3.h_2.a(lastError, other.lastError)) {
            return false;
        }
        if (!Y3.h_2.a(handshakeState, other.handshakeState)) {
            return false;
        }
        // Enum constants are unique, so identity comparison is exact here.
        return protocol == other.protocol && Y3.h_2.a(event, other.event);
    }

    @Override
    public final int hashCode() {
        // A null lastError or event contributes 0, while a null protocol throws
        // NullPointerException. event is added last, after the running value is multiplied by 31.
        int h = com.google.android.gms.internal.measurement.N_2.g(Boolean.hashCode(tunnelActive) * 31, 31, configLoaded);
        int withError = (h + (lastError == null ? 0 : lastError.hashCode())) * 31;
        int withHandshake = z.i_2.a(handshakeState, withError, 31);
        return (protocol.hashCode() + withHandshake) * 31 + (event == null ? 0 : event.hashCode());
    }

    @Override
    public final String toString() {
        // event is printed only when non-null, so text for a null event ends at protocol.
        return "VpnDebugInfo(tunnelActive=" + tunnelActive + ", configLoaded=" + configLoaded + ", lastError=" + lastError
                + ", handshakeState=" + handshakeState + ", protocol=" + protocol + (event == null ? "" : ", event=" + event) + ")";
    }
}
