// Stand-in for Compose (androidx.compose.ui.node ComposeUiNode setter functions) under its minified name: a plain key H.d_2.O tells apart.
package s0;

public final class h_2 {
}
