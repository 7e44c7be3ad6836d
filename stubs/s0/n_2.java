// Stand-in for Compose (androidx.compose.ui.node ComposeUiNode.Constructor) under its minified name: the composer makes the node itself.
package s0;

public final class n_2 {
}
