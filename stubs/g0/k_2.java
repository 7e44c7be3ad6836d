// Stand-in for Compose (androidx.compose.ui.graphics.vector PathNode.Close) under its minified name: a plain value.
package g0;

public final class k_2 {
    public static final k_2 c = new k_2();
}
