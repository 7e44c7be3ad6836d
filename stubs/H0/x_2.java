// Stand-in for Compose (androidx.compose.ui.text.input TextFieldValue) under its minified name: a plain value.
package H0;

public final class x_2 {
    public final CharSequence a;
    public final long b;

    public x_2(CharSequence text, long selection) {
        a = text;
        b = selection;
    }

    public static x_2 a(x_2 value, CharSequence text, long selection, int mask) {
        return new x_2((mask & 1) != 0 ? value.a : text, (mask & 2) != 0 ? value.b : selection);
    }
}
