// Stand-in for Compose (androidx.compose.foundation background and clickable) under its minified name: a background draws nothing, clickable adds a click to the chain.
package androidx.compose.foundation;

public final class a_2 {
    public static T.o_2 a(T.o_2 modifier, a0.G_2 brush) {
        return modifier;
    }

    public static T.o_2 b(T.o_2 modifier, long color, a0.p_2 shape) {
        return modifier;
    }

    public static T.o_2 d(T.o_2 modifier, p.j_2 interactionSource, Object indication, boolean enabled, Object onClickLabel,
            X3.a_2 onClick, int mask) {
        return new T.l_2(modifier, onClick, (mask & 4) != 0 || enabled);
    }

    public static T.o_2 e(T.o_2 modifier, boolean enabled, Object onClickLabel, X3.a_2 onClick, int mask) {
        return new T.l_2(modifier, onClick, (mask & 1) != 0 || enabled);
    }
}
