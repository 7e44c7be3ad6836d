// Stand-in for Compose (androidx.compose.ui.node DelegatableNode) under its minified name.
package s0;

public interface l_2 {
}
