// Stand-in for Compose (androidx.compose.ui.node ComposeUiNode) under its minified name: k is the companion.
package s0;

public final class j_2 {
    public static final j_2 k = new j_2();
}
