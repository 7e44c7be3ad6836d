// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent opens the stand-in's SignInActivity.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class).putExtra("server_client_id", options.serverClientId);
    }
}
