// Stand-in for Compose (androidx.compose.material3 Icon) under its minified name: icons draw nothing; the content description joins the enclosing node's text.
package E;

public final class H_2 {
    public static void a(graphics.IconVector icon, String contentDescription, T.o_2 modifier, long tint, H.o_2 composer,
            int changed, int mask) {
        compose.Ui.icon(composer, contentDescription);
    }
}
