package app.health;

import com.drarirel.app.vpn.DrariRelService;

/**
 * The type of DrariRelService.Companion as Java sees it; the statics hand on to its one state
 * setter and to setProtocol.
 */
public interface VpnServiceCompanion {
    static void publishState(ConnectionState state) {
        DrariRelService.Companion.setState(state);
    }

    static void setProtocol(VpnProtocol protocol) {
        DrariRelService.Companion.setProtocol(protocol);
    }
}
