/*
 * Picks one status title from the connection state and the busy flag, then shows it in a column
 * with the subtitle under it.
 */
package app.ui.status;

import app.health.ConnectionState;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/** The status line under the hero: the displayed state, then the subtitle (pending action or uptime). */
public final class ConnectionStatus {
    public static void text(ConnectionState state, boolean busy, String subtitle, T.o_2 modifier, H.o_2 composer, int changed) {
        // The checks run in this order, so Connected and Reconnecting win over busy; e.g. Failed
        // with busy true shows status_connecting, and Disconnected with busy false falls through
        // to the disconnected title.
        int title;
        if (state == ConnectionState.Connected) {
            title = R.string.status_connected;
        } else if (state == ConnectionState.Reconnecting) {
            title = R.string.status_reconnecting;
        } else if (state == ConnectionState.Connecting || busy) {
            title = R.string.status_connecting;
        } else if (state == ConnectionState.Failed) {
            title = R.string.connection_failed;
        } else {
            title = R.string.connection_status_disconnected_title;
        }
        Ui.begin(composer, Node.COLUMN, modifier);
        Ui.text(composer, Ui.string(composer, title), null);
        // A null or empty subtitle adds no second line.
        if (subtitle != null && !subtitle.isEmpty()) {
            Ui.text(composer, subtitle, null);
        }
        Ui.end(composer);
    }
}
