/*
 * Launches the Google Sign-In intent through an ActivityResultLauncher when invoked. It builds
 * options from the default sign-in configuration, with an ID-token request for a web client id and
 * an email request.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.a0_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInIntentTask(
    owner: a0_2,
    val context: Context,
    val callback: ActivityResultLauncher<Intent>,
    val kind: Int,
) : X3.a_2 {
    // The sign-in card's button takes it as the click lambda (X3.a_2), as the settings panel does.
    override fun c(): Any = invoke()

    override fun invoke() {
        when (kind) {
            0 -> {
                // The context must be an Activity, because the sign-in client is built from one;
                // any other context throws ClassCastException.
                val activity = context as Activity
                val options = GoogleSignInOptions.DEFAULT_SIGN_IN
                val builder = GoogleSignInOptions.Builder(options)
                builder.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                builder.requestEmail()
                // This only starts the sign-in activity; the launcher's registered callback
                // receives the result.
                callback.launch(app.settings.KotlinUtils.getSignInClient(activity, builder.build()).signInIntent)
            }
            else -> {
                val activity = context as Activity
                val options = GoogleSignInOptions.DEFAULT_SIGN_IN
                val builder = GoogleSignInOptions.Builder(options)
                builder.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                builder.requestEmail()
                callback.launch(app.settings.KotlinUtils.getSignInClient(activity, builder.build()).signInIntent)
            }
        }
    }
}
