/*
 * Lays out a row with the status text and, when a latency is given, a second line formatted from
 * the latency_ms string with the Context read from the composer.
 */
package app.ui.components;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/** The tunnel health row: status text and the last probe's latency. */
public final class HealthRowKt {
    public static void healthRow(String title, String status, Integer latencyMs, long lastCheckMs, long timeoutMs, T.o_2 modifier, H.o_2 composer, int changed) {
        Ui.begin(composer, Node.ROW, modifier);
        Ui.text(composer, status, null);
        if (latencyMs != null) {
            Ui.text(composer, ((android.content.Context) composer.k(app.ui.input.T_2.b)).getString(R.string.latency_ms, latencyMs), null);
        }
        Ui.end(composer);
    }
}
