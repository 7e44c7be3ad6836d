/*
 * Composable content selected by index over one state and one extra object. Index 0 draws two
 * switch rows, each bound to its own Boolean state through a remembered InputStateUpdater. Any
 * other index passes a remembered B3.ViewModelLambda over the view model and the state to g0_2.d
 * as its click handler, together with ComposableSingletons.iconContent. The type of extra must
 * match the index, a second state for 0 and a SettingsViewModel otherwise, or the casts throw
 * ClassCastException.
 */
package app.settings;

import E.g0_2;

import H.V_2;
import H.b0_2;

import g0.H_2;

public final class OptionsPanelContent implements X3.e_2 {
    public final int index;
    public final b0_2 state;
    public final Object extra;

    public OptionsPanelContent(b0_2 state, Object extra, int i) {
        this.index = i;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        kotlin.Unit unit = K3.o_2.a;
        V_2 emptyMarker = H.k_2.a;
        Object extra = this.extra;
        b0_2 state = this.state;
        switch (this.index) {
            case 0: {
                H.o_2 composer = (H.o_2) obj;
                // The same skip test as the other composables applies: the low two bits of the
                // flag equal 2 and composer.x() returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    g0.f_2 mainIcon = a4.a_2.q();
                    String title = a.a_2.D(2131493084, composer);
                    String subtitle = a.a_2.D(2131493085, composer);
                    // The state must hold a Boolean; the cast unboxes it, so a null value throws.
                    boolean checked = (Boolean) state.getValue();
                    composer.Q(2055047641);
                    // The updater is rebuilt only when f(state) reports a change or composer.G()
                    // returns the H.k_2.a marker. Otherwise the stored instance is reused, and the
                    // row gets the same callback object as before.
                    boolean stateChanged = composer.f(state);
                    Object remembered = composer.G();
                    if (stateChanged || remembered == emptyMarker) {
                        // Index 0 selects the Boolean store in InputStateUpdater; the second row
                        // uses index 1, which stores the same way into its own state.
                        remembered = new InputStateUpdater(state, 0);
                        composer.a0(remembered);
                    }
                    X3.c_2 onCheckedChange = (X3.c_2) remembered;
                    composer.p(false);
                    A2.b_2.switchRow(mainIcon, title, subtitle, checked, onCheckedChange, false, composer, 196608, 0);
                    A2.b_2.itemSpacer(0, composer);
                    // Build the "Outlined.Cached" icon once and cache it
                    g0.f_2 cachedIcon = H1.a_2.b;
                    // The icon is built only while H1.a_2.b is null and is then stored there, so
                    // later compositions reuse it and skip the path building.
                    if (cachedIcon == null) {
                        g0.e_2 builder = new g0.e_2("Outlined.Cached", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = H_2.a;
                        a0.V_2 fill = new a0.V_2(a0.w_2.b);
                        g0.g_2 path = new g0.g_2(0);
                        path.j(19.0F, 8.0F);
                        path.i(-4.0F, 4.0F);
                        path.g(3.0F);
                        path.e(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
                        path.e(-1.01F, 0.0F, -1.97F, -0.25F, -2.8F, -0.7F);
                        path.i(-1.46F, 1.46F);
                        path.d(8.97F, 19.54F, 10.43F, 20.0F, 12.0F, 20.0F);
                        path.e(4.42F, 0.0F, 8.0F, -3.58F, 8.0F, -8.0F);
                        path.g(3.0F);
                        path.i(-4.0F, -4.0F);
                        path.c();
                        path.j(6.0F, 12.0F);
                        path.e(0.0F, -3.31F, 2.69F, -6.0F, 6.0F, -6.0F);
                        path.e(1.01F, 0.0F, 1.97F, 0.25F, 2.8F, 0.7F);
                        path.i(1.46F, -1.46F);
                        path.d(15.03F, 4.46F, 13.57F, 4.0F, 12.0F, 4.0F);
                        path.e(-4.42F, 0.0F, -8.0F, 3.58F, -8.0F, 8.0F);
                        path.f(1.0F);
                        path.i(4.0F, 4.0F);
                        path.i(4.0F, -4.0F);
                        path.f(6.0F);
                        path.c();
                        g0.e_2.a(builder, path.l, fill);
                        cachedIcon = builder.b();
                        H1.a_2.b = cachedIcon;
                    }
                    String secondTitle = a.a_2.D(2131493076, composer);
                    String secondSubtitle = a.a_2.D(2131493077, composer);
                    // extra must be a second state here; any other type throws ClassCastException.
                    b0_2 secondState = (b0_2) extra;
                    boolean secondChecked = (Boolean) secondState.getValue();
                    composer.Q(2055062204);
                    boolean secondStateChanged = composer.f(secondState);
                    Object secondRemembered = composer.G();
                    if (secondStateChanged || secondRemembered == emptyMarker) {
                        secondRemembered = new InputStateUpdater(secondState, 1);
                        composer.a0(secondRemembered);
                    }
                    X3.c_2 onSecondCheckedChange = (X3.c_2) secondRemembered;
                    composer.p(false);
                    A2.b_2.switchRow(cachedIcon, secondTitle, secondSubtitle, secondChecked, onSecondCheckedChange, false, composer,
                            0, 32);
                }
                return unit;
            }
            default: {
                H.o_2 composer = (H.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(562702061);
                    boolean stateChanged = composer.f(state);
                    SettingsViewModel viewModel = (SettingsViewModel) extra;
                    // The non-short-circuit | makes composer.h(viewModel) run even when the state
                    // check already reported a change, so both checks happen on every composition.
                    boolean invalid = stateChanged | composer.h(viewModel);
                    Object remembered = composer.G();
                    if (invalid || remembered == emptyMarker) {
                        // A new handler is created when either check fires or on the marker, then
                        // passed to a0 so the next composition can reuse it.
                        remembered = new B3.ViewModelLambda(viewModel, 2, state);
                        composer.a0(remembered);
                    }
                    X3.a_2 onClick = (X3.a_2) remembered;
                    composer.p(false);
                    g0_2.d(onClick, null, false, null, null, null, null, null, ComposableSingletons.iconContent, composer,
                            805306368, 510);
                }
                return unit;
            }
        }
    }
}
