// Stand-in for Compose (androidx.compose.foundation.layout Spacer and a size modifier) under its minified name: a spacer shows nothing.
package q;

public final class e_2 {
    public static void a(H.o_2 composer, T.o_2 modifier) {
    }

    public static T.o_2 e(T.o_2 modifier) {
        return modifier;
    }
}
