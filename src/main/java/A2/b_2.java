// R8-merged class under its minified name: the app's own small composables (spacer, sign-in button, close button)
// beside the Compose and Kotlin members it merged in (clip, key code, setOf).
package A2;

import java.util.Set;

public class b_2 {
    public static T.o_2 A(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }

    public static Set<String> G(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /**
     * The app body: the navigation host over app.di.Screen. Home opens Premium and Settings, their
     * back actions and the system back return Home, and Premium opens when HomeViewModel asks for
     * the paywall. The view models come from the graph's factory for this activity.
     */
    public static void appContent(int changed, H.o_2 composer) {
        b.o_2 activity = (b.o_2) composer.k(app.ui.input.T_2.b);
        androidx.lifecycle.ViewModelProvider models = new androidx.lifecycle.ViewModelProvider(activity.getViewModelStore(),
                app.ui.common.UiHelpers.createHiltViewModelFactory(activity, composer), activity.getDefaultViewModelCreationExtras());
        app.home.HomeViewModel homeViewModel = models.get(app.home.HomeViewModel.class);
        composer.Q(-1204471552);
        Object remembered = composer.G();
        if (remembered == H.k_2.a) {
            remembered = new H.b0_2(app.di.Screen.Home);
            composer.a0(remembered);
        }
        H.b0_2 screen = (H.b0_2) remembered;
        Object back = composer.G();
        if (back == H.k_2.a) {
            back = new androidx.activity.OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    screen.setValue(app.di.Screen.Home);
                }
            };
            activity.getOnBackPressedDispatcher().addCallback(activity, (androidx.activity.OnBackPressedCallback) back);
            composer.a0(back);
        }
        composer.p(false);
        // The paywall request: showPaywall set to true opens Premium and is consumed (set back to
        // false). Its starting value (true for a free account) only seeds it, so the app opens on Home.
        H.d_2.d(composer, (X3.e_2) (scope, continuation) -> {
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> showPaywall = homeViewModel.getShowPaywall();
            showPaywall.setValue(false);
            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(showPaywall, (value, c) -> {
                if (value) {
                    screen.setValue(app.di.Screen.Premium);
                    showPaywall.setValue(false);
                }
                return kotlin.Unit.INSTANCE;
            }), (kotlinx.coroutines.CoroutineScope) scope);
            return kotlin.Unit.INSTANCE;
        }, homeViewModel);
        app.di.Screen current = (app.di.Screen) screen.getValue();
        ((androidx.activity.OnBackPressedCallback) back).setEnabled(current != app.di.Screen.Home);
        X3.a_2 toHome = new app.settings.StateSetAction(screen, 6);
        if (current == app.di.Screen.Premium) {
            composer.Q(-1204460544);
            new app.settings.ScreenActionLambda(0, 1, toHome, models.get(app.billing.ui.SubscriptionViewModel.class)).invoke(composer, 0);
            composer.p(false);
        } else if (current == app.di.Screen.Settings) {
            composer.Q(-1204457216);
            new app.settings.ScreenActionLambda(0, 0, toHome, models.get(app.settings.SettingsViewModel.class)).invoke(composer, 0);
            composer.p(false);
        } else {
            composer.Q(-1204454400);
            app.home.HomeScreen.homeScreen(homeViewModel, new app.settings.StateSetAction(screen, 4),
                    new app.settings.StateSetAction(screen, 5), composer, 0);
            composer.p(false);
        }
    }

    public static long f(int keyCode) {
        return k0.c_2.key(keyCode);
    }

    /** The standard gap between stacked items. */
    public static void itemSpacer(int changed, H.o_2 composer) {
        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(T.l_2.a, 12));
    }

    /** A full-width sign-in button: the provider's icon and its label. */
    public static void signInButton(g0.f_2 icon, String label, X3.a_2 onClick, H.o_2 composer, int changed) {
        X3.f_2 content = (scope, c, flags) -> {
            E.H_2.a(icon, null, T.l_2.a, 0L, (H.o_2) c, 48, 4);
            E.A0_2.b(label, null, app.ui.theme.AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, (H.o_2) c, 0, 0, 131066);
            return kotlin.Unit.INSTANCE;
        };
        E.g0_2.d(onClick, androidx.compose.foundation.layout.c_2.a, true, null, null, null, null, null, content, composer, 0,
                508);
    }

    /** The close button, labelled by ButtonLambda's close text. */
    public static void closeButton(X3.a_2 onClose, H.o_2 composer, int changed) {
        E.g0_2.d(onClose, null, true, null, null, null, null, null, app.settings.ButtonLambda.closeInstance, composer, 0, 510);
    }

    /** A switch row: icon, title over subtitle, and the switch (enabled defaults to true under mask bit 32). */
    public static void switchRow(g0.f_2 icon, String title, String subtitle, boolean checked, X3.c_2 onCheckedChange, boolean enabled, H.o_2 composer, int changed, int mask) {
        compose.Ui.layout(composer, compose.Node.ROW, null, null, (X3.e_2) (c, f) -> {
            E.H_2.a(icon, null, T.l_2.a, 0L, (H.o_2) c, 48, 4);
            compose.Ui.text(c, title + "\n" + subtitle, null);
            compose.Ui.toggle(c, false, checked, onCheckedChange, (mask & 32) != 0 || enabled, null);
            return kotlin.Unit.INSTANCE;
        });
    }
}
