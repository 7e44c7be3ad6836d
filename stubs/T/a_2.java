// Stand-in for Compose (androidx.compose.ui Modifier.then, materializeModifier) under its minified name.
package T;

public final class a_2 {
    public static o_2 b(o_2 modifier, Object element) {
        return modifier;
    }

    public static o_2 d(H.o_2 composer, o_2 modifier) {
        return modifier;
    }
}
