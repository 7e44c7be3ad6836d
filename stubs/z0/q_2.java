// Stand-in for Compose (androidx.compose.ui.semantics SemanticsProperties) under its minified name: named keys.
package z0;

public final class q_2 {
    public static final t_2 i = new t_2("i");
    public static final t_2 m = new t_2("m");
    public static final t_2 p = new t_2("VerticalScrollAxisRange");
}
