/*
 * Handles three kinds of callback, and owner's type depends on kind. Kind 0 takes a Google sign-in
 * activity result for a SettingsViewModel. Kind 1 formats key presence for a Set. Any other kind
 * takes the VPN permission result for a HomeViewModel. A sign-in result leads to further work only
 * when it yields a token. For the permission result, approval updates the VPN service's debug info
 * and calls onConnectClicked, while refusal publishes a failed state, records why and sets an
 * error message.
 */
package app.settings;

import activityresult.ResultData;

import androidx.lifecycle.V_2;

import app.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.drarirel.app.R;
import com.drarirel.app.vpn.DrariRelService;

import kotlin.Unit;

import coroutines.CoroutineScopeUtils;

import flow.MutableFlow;
import flow.MutableStateFlowImpl;

import kotlin.jvm.functions.Function1;

import helpers.KotlinUtils;

import java.util.Set;

import tasks.PendingTask;

import app.health.ConnectionState;
import app.health.VpnDebugInfo;
import app.health.VpnServiceCompanion;

public final class SignInResultHandler implements Function1 {
    public final int kind;
    public final Object owner;

    public SignInResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.owner;
                ResultData result = (ResultData) arg;
                Intrinsics.checkNotNullParameter(result, "result");
                PendingTask signInTask = KotlinUtils.signInTaskFromIntent(result.data);
                try {
                    // Any exception from getResult or the cast is caught below. A null n ends the
                    // handling here without launching anything.
                    String idToken = ((GoogleSignInAccount) signInTask.getResult()).n;
                    if (idToken != null) {
                        // GoogleAuthTask gets the view model and the token, and is started through
                        // CoroutineScopeUtils.launch on V_2.h(settingsViewModel).
                        CoroutineScopeUtils.launch(V_2.h(settingsViewModel), null, 0, new GoogleAuthTask(settingsViewModel, idToken, null), 3);
                    }
                } catch (Exception ignored) {
                    // A failed sign-in leaves the settings unchanged.
                }
                return Unit.INSTANCE;
            }
            case 1:
                return DrariRelService.formatKeyPresence((Set) this.owner, (String) arg);
            default: {
                ResultData result = (ResultData) arg;
                Intrinsics.checkNotNullParameter(result, "result");
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, takes the denied
                // branch.
                if (result.resultCode == -1) {
                    DrariRelService.Companion.getClass();
                    MutableFlow debugInfoFlow = DrariRelService._debugInfo;
                    // The current debug info is read and a copy built with mask 27 is written
                    // back, so the flow must already hold a VpnDebugInfo.
                    VpnDebugInfo vpnDebugInfo = (VpnDebugInfo) ((MutableStateFlowImpl) DrariRelService._debugInfo).getValue();
                    vpnDebugInfo.getClass();
                    ((MutableStateFlowImpl) debugInfoFlow).setValue(VpnDebugInfo.copy$default(vpnDebugInfo, false, false, null, null, null, 27));
                    homeViewModel.onConnectClicked();
                } else {
                    VpnServiceCompanion companion = DrariRelService.Companion;
                    ConnectionState connectionState = ConnectionState.Failed;
                    companion.getClass();
                    // Failed is published before the debug text and the error message are set.
                    VpnServiceCompanion.publishState(connectionState);
                    MutableFlow debugInfoFlow = DrariRelService._debugInfo;
                    VpnDebugInfo vpnDebugInfo = (VpnDebugInfo) ((MutableStateFlowImpl) DrariRelService._debugInfo).getValue();
                    vpnDebugInfo.getClass();
                    ((MutableStateFlowImpl) debugInfoFlow).setValue(VpnDebugInfo.copy$default(vpnDebugInfo, false, false, "VPN permission denied", "not started", null, 18));
                    Integer messageRes = Integer.valueOf(R.string.vpn_permission_denied);
                    MutableStateFlowImpl errorMessage = homeViewModel.errorMessageRes;
                    errorMessage.getClass();
                    errorMessage.updateState(null, messageRes);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
