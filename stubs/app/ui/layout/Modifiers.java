// Stand-in for Compose (androidx.compose.foundation rememberScrollState, verticalScroll) under an app.* name: a remembered ScrollState, no scrolling.
package app.ui.layout;

public class Modifiers {
    public static m.u0 rememberSavedState(H.o_2 composer) {
        return (m.u0) composer.remember("scroll", () -> new m.u0(0));
    }

    public static T.o_2 verticalScroll(T.o_2 modifier, m.u0 state) {
        return modifier;
    }
}
