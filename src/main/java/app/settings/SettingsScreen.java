/*
 * Draws the settings screen from SettingsViewModel's state. It shows a back header, the loading
 * and message lines, and the account panel. Below come sign-out for a signed-in account, the
 * options panel, three link rows, account deletion with its confirm dialog, and a footer. Google
 * sign-in results go through signInResult, and a finished Telegram sign-in reloads the settings.
 * The remaining public methods are small text and layout blocks.
 */
package app.settings;

import android.content.Context;

import app.auth.TelegramAuth;
import app.billing.ui.SubscriptionAction;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.ComposableBlock;

import modifiers.UiModifier;

import screens.ScreenState;

/** The settings screen and its blocks, as SetFactory's settings members. */
public final class SettingsScreen {
    private SettingsScreen() {
    }

    private static Context ctx(Object composer) {
        // Casts the composer's local value to Context; settingsScreen goes on to cast it to
        // MainActivity.
        return (Context) ((H.o_2) composer).k(app.ui.input.T_2.b);
    }

    public static void settingsScreen(Function0 onBack, SettingsViewModel vm, H.o_2 composer, int changed) {
        Context context = ctx(composer);
        SettingsAuthState state = (SettingsAuthState) Ui.collect(composer, vm.state, null).getValue();
        // The activity's Google sign-in result goes to SignInResultHandler kind 0, which links the account.
        com.drarirel.app.MainActivity activity = (com.drarirel.app.MainActivity) context;
        // Reassigned on every composition, so the activity's callback uses the current view model
        // and context.
        activity.signInResult = signInResult(vm, context);
        c.e_2 launcher = activity.signInLauncher;
        // The remembers are chained by key (launcher, telegram, smartConnect, autoReconnect), so a
        // new launcher recreates all four remembered values.
        TelegramAuth telegram = (TelegramAuth) composer.remember(launcher, () -> new TelegramAuth(vm.tokenStore, vm.apiClient));
        // smartConnect starts true whenever it is created and is never written to storage.
        H.b0_2 smartConnect = (H.b0_2) composer.remember(telegram, () -> new H.b0_2(Boolean.TRUE));
        // Auto-reconnect is kept in preferences, where HomeViewModel.reconnect reads it.
        android.content.SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // autoReconnect reads true when the preference is unset, and its setValue override writes
        // every change straight back through apply().
        H.b0_2 autoReconnect = (H.b0_2) composer.remember(smartConnect, () -> new H.b0_2(settings.getBoolean("auto_reconnect", true)) {
            @Override
            public void setValue(Object value) {
                super.setValue(value);
                settings.edit().putBoolean("auto_reconnect", (Boolean) value).apply();
            }
        });
        // The delete-account dialog starts closed; the delete button and dialogHost's dismiss
        // toggle its open flag.
        ScreenState deleteDialog = (ScreenState) composer.remember(autoReconnect, () -> new ScreenState(vm, new H.b0_2(Boolean.FALSE)));
        app.ui.input.b0_2 uriHandler = new app.ui.input.b0_2(context);
        Ui.layout(composer, Node.COLUMN, null, null, (X3.e_2) (c, f) -> {
            backHeader(onBack, c, 0);
            if (state.loading) {
                Ui.text(c, Ui.string(c, R.string.loading), null);
            }
            if (state.message != null) {
                Ui.text(c, state.message, null);
            }
            // The account panel gets SignInIntentTask kind 0, which is given the Google launcher,
            // and a Telegram action whose callback reloads the settings.
            sectionCard(new ComposableBlock(0, (X3.e_2) (c2, f2) -> settingsContent(state,
                    new SignInIntentTask(vm, context, launcher, 0),
                    new SubscriptionAction(telegram, context, (X3.a_2) () -> {
                        vm.loadSettings();
                        return kotlin.Unit.INSTANCE;
                    }), onBack, c2, 0), false), c, 0);
            // Sign-out is offered only for a non-anonymous account.
            if (!state.isAnonymous) {
                E.g0_2.d((X3.a_2) () -> {
                    vm.signOut();
                    return kotlin.Unit.INSTANCE;
                }, null, true, null, null, null, null, null, ComposableSingletons.unauthenticatedLambda, (H.o_2) c, 0, 510);
            }
            sectionCard(new ComposableBlock(1, new OptionsPanelContent(smartConnect, autoReconnect, 0), false), c, 0);
            sectionCard(new ComposableBlock(2, (X3.e_2) (c2, f2) -> {
                int[] links = {R.string.settings_privacy, R.string.settings_terms, R.string.settings_support};
                // Each row's index, 0 to 2, goes to UrlOpenAction in the order of links.
                for (int i = 0; i < links.length; i++) {
                    link(Ui.string(c2, links[i]), new UrlOpenAction(uriHandler, i), c2);
                }
                return kotlin.Unit.INSTANCE;
            }, false), c, 0);
            E.g0_2.d((X3.a_2) () -> {
                deleteDialog.open.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }, null, true, null, null, null, null, null, ComposableSingletons.iconContent, (H.o_2) c, 0, 510);
            // Dismissing the dialog only clears its open flag; the account action itself lives in
            // ScreenState.
            helpers.KotlinUtils.dialogHost(() -> {
                deleteDialog.open.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }, deleteDialog, (composition.ComposerHandle) c, 0);
            footerBlock(0, c);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** SignInResultHandler kind 0; a sign-in that returns no account (none on the device, or cancelled) says so, which the handler does not. */
    public static Function1 signInResult(SettingsViewModel vm, Context context) {
        SignInResultHandler linkAccount = new SignInResultHandler(0, vm);
        return result -> {
            // A result code other than RESULT_OK shows the link-failed message, but the result
            // still goes on to the handler.
            if (((activityresult.ResultData) result).resultCode != android.app.Activity.RESULT_OK) {
                SettingsTasksKt.showMessage(vm, context.getString(R.string.settings_google_link_failed));
            }
            return linkAccount.invoke(result);
        };
    }

    /** The account panel (AuthPanelContent): Google and Telegram sign-in for a guest, else the provider badge; its close. */
    public static Object settingsContent(SettingsAuthState state, kotlin.jvm.functions.Function0 onSignIn, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 onDismiss, Object composer, int changed) {
        // Each callback is wrapped in a fresh lambda before AuthPanelContent gets it.
        return new AuthPanelContent(state, () -> onSignIn.invoke(), () -> onSecondary.invoke(), () -> onDismiss.invoke()).l(composer, 0);
    }

    /** A row of a label over its description; with visible, a switch that reports to onClick. */
    public static void settingRow(UiModifier modifier, String label, String description, boolean enabled, Function1 onClick, boolean visible, Object composer, int changed, int defaults) {
        Ui.layout(composer, Node.ROW, modifier, null, (X3.e_2) (c, f) -> {
            // Without a description only the label shows; otherwise the label and description are
            // one text joined by a newline.
            Ui.text(c, description == null ? label : label + "\n" + description, null);
            // With visible false no switch is drawn, so onClick is never reached.
            if (visible) {
                Ui.toggle(c, false, enabled, onClick, true, null);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void sectionCard(ComposableBlock content, Object composer, int changed) {
        Ui.layout(composer, Node.COLUMN, null, null, content);
    }

    public static void sizedSpacer(UiModifier modifier, float size, Object composer, int changed, int defaults) {
        Ui.layout(composer, Node.BOX, modifier, null, null);
    }

    public static void backHeader(Function0 onBack, Object composer, int changed) {
        Ui.layout(composer, Node.ROW, null, null, (X3.e_2) (c, f) -> {
            // The back control runs onBack and sits before the title; actionHeader puts its
            // control after the title.
            E.g0_2.d(() -> onBack.invoke(), null, true, null, null, null, null, null, ComposableSingletons.dialogLambda, (H.o_2) c, 0, 510);
            sectionTitle(Ui.string(c, R.string.settings_title), c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void actionHeader(Function0 onAction, Object composer, int changed) {
        Ui.layout(composer, Node.ROW, null, null, (X3.e_2) (c, f) -> {
            sectionTitle(Ui.string(c, R.string.settings_title), c, 0);
            E.g0_2.d(() -> onAction.invoke(), null, true, null, null, null, null, null, ComposableSingletons.warningLambda, (H.o_2) c, 0, 510);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void infoBlock(int changed, Object composer) {
        Ui.text(composer, Ui.string(composer, R.string.settings_anonymous_info), null);
    }

    public static void noticeBlock(int changed, Object composer) {
        Ui.text(composer, Ui.string(composer, R.string.subscription_terms), null);
    }

    public static void footerBlock(int changed, Object composer) {
        Ui.text(composer, Ui.string(composer, R.string.app_name), null);
    }

    public static void sectionTitle(String text, Object composer, int changed) {
        Ui.text(composer, text, null);
    }

    /** A link row: its label, clickable. */
    private static void link(String label, X3.a_2 onClick, Object composer) {
        // onClick is passed in the modifier that goes with the label's text.
        Ui.text(composer, label, androidx.compose.foundation.a_2.e(T.l_2.a, true, null, onClick, 7));
    }
}
