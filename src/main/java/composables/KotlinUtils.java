// Stand-in for an R8-merged helper class under an invented name: its Compose members (stringResource, an icon), and the app's
// home composables under their other-generation names (homeActions, batteryBanner, actionButton).
package composables;

public class KotlinUtils {
    public static String stringResource(int id, composer.TaskRunner composer) {
        return compose.Ui.string(composer, id);
    }

    public static graphics.IconVector refreshIcon() {
        return new graphics.IconVector("Filled.Refresh");
    }

    /** The home screen with its two top actions. */
    public static void homeActions(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, app.home.HomeViewModel viewModel, composer.TaskRunner composer, int changed) {
        app.home.HomeScreen.homeScreen(viewModel, () -> first.invoke(), () -> second.invoke(), (H.o_2) composer, changed);
    }

    public static void batteryBanner(app.home.BatteryOptimizationUiState state, kotlin.jvm.functions.Function0 onSetup, kotlin.jvm.functions.Function0 onDismiss, composer.TaskRunner composer, int changed) {
        app.util.KotlinUtils.BatteryOptimizationWarning(state, () -> onSetup.invoke(), () -> onDismiss.invoke(), (H.o_2) composer, changed);
    }

    public static void actionButton(graphics.IconVector icon, String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, composer.TaskRunner composer, int changed) {
        app.ui.components.UnitsKt.labelButton((H.o_2) composer, label, onClick, enabled);
    }
}
