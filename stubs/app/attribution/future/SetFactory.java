// Stand-in for an R8-merged helper class; setOf hands on to kotlin-stdlib, awaitTimeout finds the streams.* watchdog
// queue idle (okio's own watchdog serves every timeout); clip (Compose) returns its input; serverCard is the app's.
package app.attribution.future;

import java.util.Set;
import kotlin.collections.SetsKt;
import streams.WatchdogTimeout;

public class SetFactory {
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

    /** The app's title row: its title and the action (the icon draws nothing). */
    public static void showTitle(graphics.IconVector icon, String title, functions.Function0 onClick, composer.TaskRunner composer, int changed) {
        H.o_2 c = (H.o_2) composer;
        compose.Ui.begin(c, compose.Node.ROW, null);
        compose.Ui.text(c, title, null);
        app.ui.components.UnitsKt.labelButton(c, title, onClick, true);
        compose.Ui.end(c);
    }

    /** The app's server card (Home): flag and label, status and ping; a click opens the picker. */
    public static void serverCard(String flag, String label, String status, Integer ping, boolean online, X3.a_2 onClick, T.o_2 modifier, H.o_2 composer, int changed) {
        compose.Node card = compose.Ui.begin(composer, compose.Node.COLUMN, modifier);
        card.onClick = onClick;
        compose.Ui.text(composer, flag + " " + label, null);
        compose.Ui.text(composer, ping != null ? status + " · " + ping + " ms" : status, null);
        compose.Ui.end(composer);
    }
}
