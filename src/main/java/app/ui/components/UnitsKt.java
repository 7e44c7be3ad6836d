package app.ui.components;

import app.health.ConnectionState;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/** Home's hero (the top actions: Premium and Settings), text sizes and a labelled button. */
public final class UnitsKt {
    public static long sp(int value) {
        return units.Units.sp(value);
    }

    public static void connectionHero(ConnectionState state, boolean busy, X3.a_2 onPrimaryClick, X3.a_2 onSecondaryClick, T.o_2 modifier, H.o_2 composer, int changed) {
        Ui.begin(composer, Node.ROW, modifier);
        labelButton(composer, Ui.string(composer, R.string.home_premium), onPrimaryClick, true);
        labelButton(composer, Ui.string(composer, R.string.home_settings), onSecondaryClick, true);
        Ui.end(composer);
    }

    /** A Button showing label; onClick is any function object Ui.call takes with no arguments. */
    public static void labelButton(H.o_2 composer, String label, Object onClick, boolean enabled) {
        Node node = Ui.begin(composer, Node.BUTTON, null);
        node.text = label;
        node.onClick = onClick;
        node.enabled = enabled;
        Ui.end(composer);
    }
}
