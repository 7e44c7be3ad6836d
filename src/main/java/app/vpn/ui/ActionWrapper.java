/*
 * Restartable composable lambda that calls one of four UI functions again with arguments captured
 * at construction. kind picks the target: 0 draws a connection status, 1 a connection button, 2 a
 * protocol selector, and any other value an action button. The second constructor always sets kind
 * 3. The generic fields change meaning with kind, so target, text and onClick must match what the
 * chosen branch casts them to, or invoke fails with ClassCastException.
 */
package app.vpn.ui;

import app.health.ConnectionState;
import app.health.VpnProtocol;
import composer.ComposerUtils;
import composer.TaskRunner;
import kotlin.Unit;
import modifier.ModifierChain;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import composables.KotlinUtils;
import app.attribution.future.ComposeHelpers;
import graphics.IconVector;
import util.Utils;
import app.ui.common.UiHelpers;

public final class ActionWrapper implements Function2 {
    /**
     * Selects the branch in invoke; only the first constructor lets the caller choose it.
     */
    public final int kind;
    public final Object target;
    /**
     * A String for kinds 0 and 3, a Function0 click handler for kind 1 and a Function1 selection
     * callback for kind 2.
     */
    public final Object text;
    public final boolean enabled;
    /**
     * Holds a ModifierChain for kinds 0 to 2, and the click Function0 only for the action-button
     * kind.
     */
    public final Object onClick;
    public final int changedFlags;

    public ActionWrapper(Enum target, boolean enabled, Object text, ModifierChain modifierChain, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.text = text;
        this.onClick = modifierChain;
        this.changedFlags = changedFlags;
    }

    public ActionWrapper(IconVector icon, String text, boolean enabled, Function0 onClick, int changedFlags) {
        this.kind = 3;
        this.target = icon;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        TaskRunner composer = (TaskRunner) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            default:
                // Sets the lowest bit of the stored flags before updateChangedFlags, so 4 becomes
                // 5; every branch does the same.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                IconVector icon = (IconVector) this.target;
                String text = (String) this.text;
                boolean buttonEnabled = this.enabled;
                Function0 onClick = (Function0) this.onClick;
                KotlinUtils.actionButton(icon, text, buttonEnabled, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 0:
                ConnectionState connectionState = (ConnectionState) this.target;
                boolean statusEnabled = this.enabled;
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.text;
                ModifierChain modifierChain = (ModifierChain) this.onClick;
                Utils.connectionStatus(connectionState, statusEnabled, str, modifierChain, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ConnectionState connectionState2 = (ConnectionState) this.target;
                Function0 onClick2 = (Function0) this.text;
                boolean connectEnabled = this.enabled;
                ModifierChain modifier2 = (ModifierChain) this.onClick;
                // The connection button takes enabled before the click handler, which comes from
                // the text field.
                UiHelpers.connectionButton(connectionState2, connectEnabled, onClick2, modifier2, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                VpnProtocol vpnProtocol = (VpnProtocol) this.target;
                Function1 onSelect = (Function1) this.text;
                boolean bannerEnabled = this.enabled;
                ModifierChain modifierChain2 = (ModifierChain) this.onClick;
                ComposeHelpers.protocolSelector(vpnProtocol, bannerEnabled, onSelect, modifierChain2, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
