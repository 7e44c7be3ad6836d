// Stand-in for an R8-merged helper class; throwOnFailure hands on to kotlin.ResultKt, stringResource (Compose) reads the app's resources. The app's members: Home's section card and battery warning.
package app.util;

import app.home.BatteryOptimizationUiState;
import app.home.BatteryWarningComposables;
import app.ui.components.UnitsKt;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import kotlin.ResultKt;

public class KotlinUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static String stringResource(int id, H.o_2 composer) {
        return compose.Ui.string(composer, id);
    }

    /** A card (a Column) around content(composer, changed). */
    public static void section(Object content, H.o_2 composer, int changed) {
        Ui.layout(composer, Node.COLUMN, null, null, content);
    }

    public static g0.f_2 batteryWarningIcon() {
        return X1.b_2.r();
    }

    /** The battery card: title, the maker's advice, and the setup and dismiss buttons. */
    public static void BatteryOptimizationWarning(BatteryOptimizationUiState state, X3.a_2 onSetup, X3.a_2 onDismiss, H.o_2 composer, int changed) {
        Ui.begin(composer, Node.COLUMN, null);
        Ui.begin(composer, Node.ROW, null);
        BatteryWarningComposables.TITLE_ICON.l(composer, 0);
        Ui.text(composer, stringResource(R.string.battery_warning_title, composer), null);
        Ui.end(composer);
        Ui.text(composer, stringResource(R.string.battery_warning_body, composer), null);
        Ui.text(composer, ((android.content.Context) composer.k(app.ui.input.T_2.b)).getString(R.string.battery_warning_brand, state.brandName), null);
        UnitsKt.labelButton(composer, stringResource(R.string.battery_warning_setup, composer), onSetup, true);
        UnitsKt.labelButton(composer, stringResource(R.string.battery_warning_dismiss, composer), onDismiss, true);
        Ui.end(composer);
    }
}
