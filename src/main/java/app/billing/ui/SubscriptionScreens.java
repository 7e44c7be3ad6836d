/*
 * subscriptionScreen gathers what the paywall needs: the collected UI state, a remembered selected
 * product id that starts null, and the Context. It hands these, together with onBack, to
 * PaywallComposable. signInCard builds the same class through another constructor for the sign-in
 * card. The remaining methods are small text and button blocks shared with SubscriptionScreen, and
 * topBar builds on labeledButton.
 */
package app.billing.ui;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import kotlin.jvm.functions.Function0;

import modifiers.UiModifier;

/**
 * The paywall screen: collects the view model's state, keeps the selected product id and draws
 * PaywallComposable kind 0; the smaller blocks it and SubscriptionScreen share.
 */
public final class SubscriptionScreens {
    private SubscriptionScreens() {
    }

    public static void subscriptionScreen(Function0 onBack, SubscriptionViewModel vm, composition.ComposerHandle composerArg, int changed) {
        H.o_2 composer = (H.o_2) composerArg;
        H.b0_2 uiState = Ui.collect(composer, vm.getUiState(), null);
        // Null means no product is selected yet.
        H.b0_2 selected = (H.b0_2) composer.remember(vm, () -> new H.b0_2(null));
        android.content.Context context = (android.content.Context) composer.k(app.ui.input.T_2.b);
        // onBack is wrapped so PaywallComposable gets the X3.a_2 type it takes.
        new PaywallComposable((X3.a_2) () -> onBack.invoke(), vm, context, uiState, selected).l(composer, 0);
    }

    public static void labeledButton(String label, Function0 onClick, composition.ComposerHandle composer, int changed) {
        Ui.button(composer, onClick, null, true, (X3.e_2) (c, f) -> {
            Ui.text(c, label, null);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void captionText(UiModifier modifier, String text, composition.ComposerHandle composer, int changed) {
        Ui.text(composer, text, modifier);
    }

    public static void topBar(Function0 onBack, composition.ComposerHandle composer, int changed) {
        Ui.layout(composer, Node.ROW, null, null, (X3.e_2) (c, f) -> {
            // The close label comes from R.string.close, the same text as PremiumContent's close
            // button.
            labeledButton(Ui.string(c, R.string.close), onBack, (composition.ComposerHandle) c, 0);
            Ui.text(c, Ui.string(c, R.string.subscription_title), null);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void introBlock(int changed, composition.ComposerHandle composer) {
        Ui.text(composer, Ui.string(composer, R.string.subscription_title), null);
        Ui.text(composer, Ui.string(composer, R.string.welcome_subtitle), null);
    }

    public static void detailBlock(int changed, composition.ComposerHandle composer) {
        Ui.text(composer, Ui.string(composer, R.string.subscription_features), null);
    }

    public static void footerBlock(int changed, composition.ComposerHandle composer) {
        Ui.text(composer, Ui.string(composer, R.string.subscription_terms), null);
    }

    /**
     * The sign-in card (PaywallComposable kind 1): Google (linked through the settings view model), Telegram, and
     * the skip link calling onDone; its status line is the settings message.
     */
    public static void signInCard(app.auth.AuthViewModel vm, app.settings.SettingsViewModel settings, X3.a_2 onDone, composition.ComposerHandle composerArg, int changed) {
        H.o_2 composer = (H.o_2) composerArg;
        com.drarirel.app.MainActivity activity = (com.drarirel.app.MainActivity) composer.k(app.ui.input.T_2.b);
        // Each composition replaces the activity's signInResult with one built from this settings
        // view model before the card is drawn.
        activity.signInResult = app.settings.SettingsScreen.signInResult(settings, activity);
        // The settings state is collected here, so a new message recomposes the card.
        String message = ((app.settings.SettingsAuthState) Ui.collect(composer, settings.state, null).getValue()).message;
        // A null message becomes an empty string. The state holding it is made anew on each
        // composition rather than remembered, so it always carries the latest message.
        new PaywallComposable(vm, activity, activity.signInLauncher, onDone, new H.b0_2(message == null ? "" : message)).l(composer, 0);
    }
}
