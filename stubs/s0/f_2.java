// Stand-in for Compose (androidx.compose.ui.node DelegatableNode helpers) under its minified name: nodes have no coordinator tree or traversal keys.
package s0;

public final class f_2 {
    public static Object j(l_2 node, Object key) {
        return null;
    }

    public static Z_2 s(l_2 node) {
        return new Z_2();
    }
}
