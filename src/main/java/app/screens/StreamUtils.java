/*
 * Draws the start gate's three screens, each as one column built with the private text helper. The
 * maintenance screen can show the backend's own message. The update screen hands onUpdate to the
 * call that draws its button.
 */
package app.screens;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/** The start gate's screens: loading, maintenance (with the backend's message) and update required. */
public final class StreamUtils {
    private StreamUtils() {
    }

    private static void text(String text, H.o_2 composer) {
        E.A0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }

    public static void loadingScreen(int changed, H.o_2 composer) {
        Ui.layout(composer, Node.COLUMN, null, null, (X3.e_2) (c, f) -> {
            // The loading screen is a single line: the localized loading text.
            text(a.a_2.D(R.string.loading, composer), composer);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void maintenanceScreen(String message, H.o_2 composer, int changed) {
        Ui.layout(composer, Node.COLUMN, null, null, (X3.e_2) (c, f) -> {
            text(a.a_2.D(R.string.app_status_maintenance_title, composer), composer);
            // A null or empty backend message falls back to the built-in maintenance text, so the
            // second line is never blank.
            text(message == null || message.isEmpty() ? a.a_2.D(R.string.app_status_maintenance_text, composer) : message, composer);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void updateRequiredScreen(X3.a_2 onUpdate, H.o_2 composer, int changed) {
        Ui.layout(composer, Node.COLUMN, null, null, (X3.e_2) (c, f) -> {
            text(a.a_2.D(R.string.app_status_update_title, composer), composer);
            text(a.a_2.D(R.string.app_status_update_text, composer), composer);
            // onUpdate is passed on unchanged; the content lambda only draws the localized button
            // label.
            E.g0_2.d(onUpdate, null, true, null, null, null, null, null, (X3.f_2) (scope, c2, f2) -> {
                text(a.a_2.D(R.string.app_status_update_button, composer), composer);
                return kotlin.Unit.INSTANCE;
            }, composer, 0, 508);
            return kotlin.Unit.INSTANCE;
        });
    }
}
