// Stand-in for an R8-merged helper class under an invented name: Compose's stringResource, Google Sign-In's getSignedInAccountFromIntent (signInTaskFromIntent), and the app's dialogHost/appSurface.
package helpers;

public class KotlinUtils {
    public static String resourceString(int id, composition.ComposerHandle composer) {
        return compose.Ui.string(composer, id);
    }

    /** The sign-in screen's answer: the account it returned, or the failure getResult throws. */
    public static tasks.PendingTask signInTaskFromIntent(android.content.Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new tasks.PendingTask(null, new IllegalStateException(data == null ? "sign-in cancelled" : data.getStringExtra("status")));
        }
        return new tasks.PendingTask(new com.google.android.gms.auth.api.signin.GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("display_name")), null);
    }

    /** The app's confirmation dialog for deleting the account, shown while state.open holds. */
    public static void dialogHost(kotlin.jvm.functions.Function0 onDismiss, screens.ScreenState state, composition.ComposerHandle composer, int changed) {
        if (!Boolean.TRUE.equals(state.open.getValue())) {
            return;
        }
        compose.Ui.dialog(composer, onDismiss, (X3.e_2) (c, f) -> {
            compose.Ui.text(c, compose.Ui.string(c, com.drarirel.app.R.string.settings_delete_account_confirm), null);
            E.g0_2.d(() -> onDismiss.invoke(), null, true, null, null, null, null, null, app.settings.ComposableSingletons.signingInLambda, (H.o_2) c, 0, 510);
            new app.settings.OptionsPanelContent(state.open, state.viewModel, 1).l(c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The app's surface: a box around its content. */
    public static void appSurface(Object content, composition.ComposerHandle composer, int changed) {
        compose.Ui.layout(composer, compose.Node.BOX, null, null, content);
    }
}
