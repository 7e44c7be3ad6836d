/*
 * Keeps the settings screen's SettingsAuthState in a state flow and fills it from the AuthStore's
 * shared preferences. The constructor seeds a guest default and at once replaces it with the
 * stored account through loadSettings. clearMessage and signOut build each new state from the
 * current one through copy$default, so the account fields stay as loaded.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.a0_2;

import app.api.ApiClient;
import app.billing.SubscriptionRepository;
import app.connect.AuthStore;

import flow.MutableStateFlowImpl;
import flow.StateFlowFactory;

public final class SettingsViewModel extends a0_2 {
    public final Context appContext;
    public final AuthStore tokenStore;
    public final ApiClient apiClient;
    public final SubscriptionRepository subscriptionRepository;
    public final MutableStateFlowImpl mutableState;
    /**
     * This is the same object as mutableState; both names refer to one flow.
     */
    public final MutableStateFlowImpl state;

    public SettingsViewModel(Context context, AuthStore authStore, ApiClient apiClient, SubscriptionRepository subscriptionRepository) {
        super();
        this.appContext = context;
        this.tokenStore = authStore;
        this.apiClient = apiClient;
        this.subscriptionRepository = subscriptionRepository;
        MutableStateFlowImpl initialState = StateFlowFactory.create(new SettingsAuthState(null, null, null, false, 63));
        this.mutableState = initialState;
        this.state = initialState;
        loadSettings();
    }

    public final void loadSettings() {
        SharedPreferences prefs = this.tokenStore.prefs;
        String authProvider = prefs.getString("auth_provider", "guest");
        String displayName = prefs.getString("display_name", null);
        String email = prefs.getString("email", null);
        String currentProvider = prefs.getString("auth_provider", "guest");
        MutableStateFlowImpl stateFlow = this.mutableState;
        stateFlow.getClass();
        // An empty name or email becomes null, and isAnonymous is true when the stored provider is
        // guest or missing. For example, provider "password" with an empty email gives isAnonymous
        // false and email null. loading and message are reset, because the mask-48 constructor
        // always passes false and null.
        stateFlow.updateState(null, new SettingsAuthState(authProvider != null ? authProvider : "guest", displayName != null && displayName.length() > 0 ? displayName : null, email != null && email.length() > 0 ? email : null, (currentProvider == null ? "guest" : currentProvider).equals("guest"), 48));
    }

    public final void clearMessage() {
        MutableStateFlowImpl stateFlow = this.mutableState;
        SettingsAuthState settingsAuthState = (SettingsAuthState) stateFlow.getValue();
        stateFlow.getClass();
        stateFlow.updateState(null, SettingsAuthState.copy$default(settingsAuthState, false, null, 31));
    }

    /** Sign-out: forgets the account's tokens and profile, so the app goes on as a fresh guest. */
    public final void signOut() {
        // Clears every key in these preferences, not only the auth ones. apply updates the
        // in-memory values at once, so the loadSettings that follows already reads a guest.
        this.tokenStore.prefs.edit().clear().apply();
        loadSettings();
        MutableStateFlowImpl stateFlow = this.mutableState;
        // This must run after loadSettings, which resets message to null. Mask 16 keeps the
        // reloaded loading value and sets the signed-out text.
        stateFlow.updateState(null, SettingsAuthState.copy$default((SettingsAuthState) stateFlow.getValue(), false, this.appContext.getString(com.drarirel.app.R.string.settings_signed_out), 16));
        SettingsTasksKt.clearMessageLater(this);
        SettingsTasksKt.startFreshGuest(this);
    }
}
