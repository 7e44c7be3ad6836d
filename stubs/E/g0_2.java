// Stand-in for Compose (androidx.compose.material3 Button) under its minified name: a clickable android.widget.Button carrying its content's text.
package E;

public final class g0_2 {
    public static void d(X3.a_2 onClick, T.o_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, H.o_2 composer, int changed, int mask) {
        compose.Ui.button(composer, onClick, modifier, (mask & 4) != 0 || enabled, content);
    }
}
