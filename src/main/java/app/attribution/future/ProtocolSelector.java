/*
 * Draws a row of buttons, one for each VpnProtocol value in declaration order, with a bullet
 * before the selected protocol's name. Pressing a button hands that protocol to onSelected. The
 * single enabled flag applies to every button alike.
 */
package app.attribution.future;

import app.health.VpnProtocol;
import app.ui.components.UnitsKt;

import compose.Node;
import compose.Ui;

/** One button per protocol, the selected one marked; a pick goes to onSelected(protocol). */
public final class ProtocolSelector {
    public static void selector(VpnProtocol selected, boolean enabled, X3.c_2 onSelected, T.o_2 modifier, H.o_2 composer, int changed) {
        Ui.begin(composer, Node.ROW, modifier);
        for (VpnProtocol protocol : VpnProtocol.values()) {
            X3.a_2 pick = () -> Ui.call(onSelected, protocol);
            UnitsKt.labelButton(composer, (protocol == selected ? "● " : "") + protocol.name(), pick, enabled);
        }
        Ui.end(composer);
    }
}
