// Stand-in for Compose (androidx.compose.foundation.layout padding) under its minified name: returns the input, no layout.
package androidx.compose.foundation.layout;

public final class a_2 {
    public static T.o_2 d(T.o_2 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static T.o_2 e(T.o_2 modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    public static T.o_2 f(T.o_2 modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }
}
