// Stand-in for Compose (androidx.compose.ui.text.style TextAlign) under its minified name: a plain value.
package M0;

public class g_2 {
    public final int a;

    public g_2(int value) {
        a = value;
    }
}
