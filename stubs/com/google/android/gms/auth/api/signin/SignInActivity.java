// Stand-in for Google Play services' sign-in screen: answers at once with the device's Google account (RESULT_OK) or, with none held, RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignInAccount.fromDevice(this);
        if (account == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra("status", "SIGN_IN_REQUIRED: no Google account on this device"));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("email", account.email).putExtra("display_name", account.displayName));
        }
        finish();
    }
}
