// Stand-in for an R8-merged helper class; setOf hands on to kotlin-stdlib, awaitTimeout finds the streams.* watchdog
// queue idle (okio's own watchdog serves every timeout); clip (Compose) returns its input.
package app.attribution.future;

import java.util.Set;
import kotlin.collections.SetsKt;
import streams.WatchdogTimeout;

public class SetFactory {
    // The app's settings composables, in app.settings.SettingsScreen.
    public static void settingsScreen(functions.Action0 onBack, app.settings.SettingsViewModel vm, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.settingsScreen(onBack, vm, (H.o_2) composer, changed);
    }

    public static void settingsContent(app.settings.SettingsAuthState state, functions.Action0 a, functions.Action0 b, functions.Action0 c, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.settingsContent(state, a, b, c, composer, changed);
    }

    public static void settingRow(modifiers.UiModifier m, String label, String description, boolean enabled, functions.Action1 onClick, boolean visible, composition.ComposerHandle composer, int changed, int defaults) {
        app.settings.SettingsScreen.settingRow(m, label, description, enabled, onClick, visible, composer, changed, defaults);
    }

    public static void sectionCard(lambdas.ComposableBlock content, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.sectionCard(content, composer, changed);
    }

    public static void sizedSpacer(modifiers.UiModifier m, float size, composition.ComposerHandle composer, int changed, int defaults) {
        app.settings.SettingsScreen.sizedSpacer(m, size, composer, changed, defaults);
    }

    public static void backHeader(functions.Action0 onBack, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.backHeader(onBack, composer, changed);
    }

    public static void actionHeader(functions.Action0 onAction, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.actionHeader(onAction, composer, changed);
    }

    public static void infoBlock(int changed, composition.ComposerHandle composer) {
        app.settings.SettingsScreen.infoBlock(changed, composer);
    }

    public static void noticeBlock(int changed, composition.ComposerHandle composer) {
        app.settings.SettingsScreen.noticeBlock(changed, composer);
    }

    public static void footerBlock(int changed, composition.ComposerHandle composer) {
        app.settings.SettingsScreen.footerBlock(changed, composer);
    }

    public static void sectionTitle(String text, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.sectionTitle(text, composer, changed);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        return WatchdogTimeout.head;
    }

    public static T.o_2 clip(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }
}
