/*
 * Click handler for connecting the VPN. It ignores the click while a config is being prepared or
 * the connection is already connecting or reconnecting. Otherwise it asks the platform whether VPN
 * consent is needed, then either starts the connection directly or launches the consent intent.
 */
package app.home;

import app.health.ConnectionState;
import app.health.VpnDebugInfo;

import H.b0_2;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.drarirel.app.vpn.DrariRelService;

public final class VpnConnectAction implements X3.a_2 {
    public final Context context;
    public final HomeViewModel viewModel;
    public final c.e_2 permissionLauncher;
    public final b0_2 uiState;

    public VpnConnectAction(Context context, HomeViewModel viewModel, c.e_2 permissionLauncher, b0_2 uiState) {
        this.context = context;
        this.viewModel = viewModel;
        this.permissionLauncher = permissionLauncher;
        this.uiState = uiState;
    }

    @Override
    public final Object c() {
        if (((HomeUiState) uiState.getValue()).preparingConfig ||
                ((HomeUiState) uiState.getValue()).connection == ConnectionState.Connecting ||
                ((HomeUiState) uiState.getValue()).connection == ConnectionState.Reconnecting) {
            return K3.o_2.a;
        }
        // VpnService.prepare returns null when this app already holds VPN consent, and otherwise
        // returns an Intent for the system consent dialog.
        Intent intent = VpnService.prepare(context);
        if (intent == null) {
            // Permission already granted: reset debug info, then connect
            l4.v_2 debugInfo = DrariRelService._debugInfo;
            VpnDebugInfo current = (VpnDebugInfo) ((l4.K_2) DrariRelService._debugInfo).getValue();
            // Debug info is replaced before onConnectClicked runs, so the new attempt starts from
            // the copied values.
            VpnDebugInfo updated = VpnDebugInfo.copy(current, false, false, null, null, null, 27);
            ((l4.K_2) debugInfo).h(updated);
            viewModel.onConnectClicked();
        } else {
            permissionLauncher.a(intent);
        }
        return K3.o_2.a;
    }
}
