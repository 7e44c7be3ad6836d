package app.ui.smart;

import app.home.HomeViewModel;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/**
 * Smart mode: on, the engine picks the server (no selection). Its checked state is the view model's
 * noServerSelected, read through the onToggled function reference's receiver.
 */
public final class SmartModeToggle {
    public static void toggle(boolean enabled, boolean refreshing, X3.c_2 onToggled, T.o_2 modifier, H.o_2 composer, int changed) {
        Object receiver = onToggled instanceof Y3.f_2 ? ((Y3.f_2) onToggled).m : null;
        boolean checked = receiver instanceof HomeViewModel && Boolean.TRUE.equals(((HomeViewModel) receiver).noServerSelected.getValue());
        Node node = Ui.begin(composer, Node.SWITCH, modifier);
        node.text = Ui.string(composer, R.string.settings_smart_connect);
        node.checked = checked;
        node.onChange = onToggled;
        node.enabled = enabled && !refreshing;
        Ui.end(composer);
    }
}
