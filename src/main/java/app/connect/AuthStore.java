package app.connect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The backend account on this device: access token, guest id and how the account signed in
 * (auth_provider "guest", "google" or "telegram"; display_name and email come with a linked
 * identity). Account deletion clears the whole file.
 */
public final class AuthStore {
    public final SharedPreferences prefs;

    public AuthStore(Context context) {
        this.prefs = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return prefs.getString("access_token", null);
    }

    public void setAccessToken(String accessToken) {
        prefs.edit().putString("access_token", accessToken).apply();
    }

    public String getGuestId() {
        return prefs.getString("guest_id", null);
    }

    public void setGuestId(String guestId) {
        prefs.edit().putString("guest_id", guestId).apply();
    }

    public String getAuthProvider() {
        return prefs.getString("auth_provider", "guest");
    }

    public void setAuthProvider(String authProvider) {
        prefs.edit().putString("auth_provider", authProvider).apply();
    }
}
