/*
 * Lists the three VPN protocols; WireGuard is the one VpnDebugInfo uses by default.
 */
package app.health;

// ═══════════════════════════════════════════════════════════════════════════
//  VPN Protocol
// ═══════════════════════════════════════════════════════════════════════════

public enum VpnProtocol {
    WireGuard,
    AmneziaWG,
    VLESS
}
