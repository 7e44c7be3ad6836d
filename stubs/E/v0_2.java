// Stand-in for Compose (androidx.compose.material3 Surface) under its minified name: a FrameLayout around its content.
package E;

public final class v0_2 {
    public static void a(T.o_2 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, H.o_2 composer, int changed, int mask) {
        compose.Ui.layout(composer, compose.Node.BOX, modifier, null, content);
    }
}
