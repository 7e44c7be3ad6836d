// Stand-in for Compose (androidx.compose.foundation.layout BoxMeasurePolicy) under its minified name: marks a node as a Box.
package q;

public final class p_2 implements q0.G_2 {
    public static q0.G_2 e(T.g_2 alignment, boolean propagateMinConstraints) {
        return new p_2();
    }
}
