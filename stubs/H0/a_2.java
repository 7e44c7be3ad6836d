// Stand-in for Compose (androidx.compose.ui.text.input CommitTextCommand) under its minified name: a plain value.
package H0;

public final class a_2 {
    public final String a;
    public final int b;

    public a_2(String text, int newCursorPosition) {
        a = text;
        b = newCursorPosition;
    }
}
