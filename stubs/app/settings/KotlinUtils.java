// Stand-in for Google Sign-In's GoogleSignIn.getClient under the R8-merged name the app calls.
package app.settings;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static GoogleSignInClient getSignInClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
