// Stand-in for Compose (androidx.compose.material3 Icon) under an invented name: icons draw nothing; the content description joins the enclosing node's text.
package material;

public final class LoadingIndicator {
    public static void show(graphics.IconVector icon, String contentDescription, T.o_2 modifier, long tint,
            composer.TaskRunner composer, int changed, int mask) {
        compose.Ui.icon(composer, contentDescription);
    }
}
