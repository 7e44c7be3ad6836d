/*
 * Click action that writes a fixed value into its state, chosen by index. Index 0 writes true, 1
 * to 3 write false, 4 writes Premium, 5 writes Settings, and 6 or any other index writes Home. The
 * state must accept the type its index writes: a Boolean for 0 to 3 and a Screen from 4 up.
 */
package app.settings;

import H.b0_2;

import app.di.Screen;

public final class StateSetAction implements X3.a_2 {
    public final int index;
    public final b0_2 state;

    public StateSetAction(b0_2 state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object c() {
        switch (this.index) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return K3.o_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return K3.o_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return K3.o_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return K3.o_2.a;
            case 4:
                this.state.setValue(Screen.Premium);
                return K3.o_2.a;
            case 5:
                this.state.setValue(Screen.Settings);
                return K3.o_2.a;
            case 6:
                this.state.setValue(Screen.Home);
                return K3.o_2.a;
            // Any index not listed falls through to Home, the same as 6.
            default:
                this.state.setValue(Screen.Home);
                return K3.o_2.a;
        }
    }
}
