package app.ui.rows;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/** The connected server's row; its enclosing Box carries the disconnect click. */
public final class ServerRow {
    public static void serverRow(String title, String serverName, T.o_2 modifier, H.o_2 composer, int changed) {
        Ui.begin(composer, Node.ROW, modifier);
        Ui.text(composer, serverName.isEmpty() ? title : serverName, null);
        Ui.text(composer, Ui.string(composer, R.string.power_button_connected), null);
        Ui.end(composer);
    }
}
