// Stand-in for Google Sign-In's GoogleSignInAccount (n is the ID token, as the app reads it); the token is `stub-google:<email>:<display name>`, which the backend replacement reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleSignInAccount {
    public final String n;
    public final String email;
    public final String displayName;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
        this.n = "stub-google:" + email + ":" + displayName;
    }

    /** The first Google account Android's AccountManager holds on the device, or null when none is held. */
    public static GoogleSignInAccount fromDevice(Context context) {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts.length == 0) {
            return null;
        }
        String name = manager.getUserData(accounts[0], "displayName");
        return new GoogleSignInAccount(accounts[0].name, name != null ? name : accounts[0].name.split("@")[0]);
    }

    public String getIdToken() {
        return n;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
