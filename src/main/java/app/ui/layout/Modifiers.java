// Stand-in for Compose (androidx.compose.foundation rememberScrollState, verticalScroll) under an app.* name: a remembered ScrollState, no scrolling; and Home's connect button.
package app.ui.layout;

import app.health.ConnectionState;
import app.ui.components.UnitsKt;

import com.drarirel.app.R;

import compose.Ui;

public class Modifiers {
    public static m.u0 rememberSavedState(H.o_2 composer) {
        return (m.u0) composer.remember("scroll", () -> new m.u0(0));
    }

    public static T.o_2 verticalScroll(T.o_2 modifier, m.u0 state) {
        return modifier;
    }

    /** The power button shown while not connected: Connect, or Connecting… while an attempt runs. */
    public static void connectionButton(ConnectionState state, boolean busy, X3.a_2 onClick, T.o_2 modifier, H.o_2 composer, int changed) {
        boolean working = busy || state == ConnectionState.Connecting || state == ConnectionState.Reconnecting;
        UnitsKt.labelButton(composer, Ui.string(composer, working ? R.string.power_button_busy : R.string.power_button_idle), onClick, !working);
    }
}
