/*
 * Callback that writes into the held state, with index choosing how the incoming object is
 * treated. Indexes 0 and 1 store a Boolean as is, and any other index stores an upper-cased,
 * shortened String.
 */
package app.settings;

import H.b0_2;

import java.util.Locale;

public final class InputStateUpdater implements X3.c_2 {
    public final int index;
    public final b0_2 state;

    public InputStateUpdater(b0_2 state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                Boolean value = (Boolean) obj;
                // Unboxing first means a null argument throws before the state is touched.
                value.booleanValue();
                this.state.setValue(value);
                return K3.o_2.a;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return K3.o_2.a;
            }
            default: {
                String str = (String) obj;
                Y3.h_2.e(str, "it");
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String upperCase = str.toUpperCase(Locale.ROOT);
                Y3.h_2.d(upperCase, "toUpperCase(...)");
                // Keep at most the first 20 characters
                this.state.setValue(g4.g_2.t0(20, upperCase));
                return K3.o_2.a;
            }
        }
    }
}
