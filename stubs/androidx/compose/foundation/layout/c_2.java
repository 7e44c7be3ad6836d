// Stand-in for Compose (androidx.compose.foundation.layout size modifiers) under its minified name: fillMaxWidth (a), fillMaxSize (b), height and size return plain modifiers, no layout.
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final FillElement a = new FillElement();
    public static final FillElement b = new FillElement();

    public static T.o_2 b(T.o_2 modifier, float height) {
        return modifier;
    }

    public static T.o_2 f(T.o_2 modifier, float size) {
        return modifier;
    }
}
