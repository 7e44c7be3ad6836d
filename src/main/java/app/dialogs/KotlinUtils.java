package app.dialogs;

/**
 * The main screen's first-start sign-in card. Leaving it (its link, or a Telegram sign-in) stores the
 * once-flag ActivityStateFactory kind 1 reads, reloads the account Settings shows, then calls onDismiss.
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static void showDialog(X3.a_2 onDismiss, T.o_2 modifier, H.o_2 composer, int changed) {
        b.o_2 activity = (b.o_2) composer.k(app.ui.input.T_2.b);
        androidx.lifecycle.ViewModelProvider models = new androidx.lifecycle.ViewModelProvider(activity.getViewModelStore(),
                app.ui.common.UiHelpers.createHiltViewModelFactory(activity, composer), activity.getDefaultViewModelCreationExtras());
        app.settings.SettingsViewModel settings = models.get(app.settings.SettingsViewModel.class);
        // Telegram links the guest account, which the app otherwise makes only on Home's first backend call.
        H.d_2.d(composer, (X3.e_2) (scope, c) -> {
            if (settings.tokenStore.getAccessToken() == null) {
                app.settings.SettingsTasksKt.startFreshGuest(settings, false);
            }
            return kotlin.Unit.INSTANCE;
        }, settings);
        app.billing.ui.SubscriptionScreens.signInCard(models.get(app.auth.AuthViewModel.class), settings,
                (X3.a_2) () -> {
                    activity.getSharedPreferences("app_state", 0).edit().putBoolean("sign_in_card_shown", true).apply();
                    settings.loadSettings();
                    return onDismiss.c();
                }, composer, 0);
    }
}
