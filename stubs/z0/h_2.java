// Stand-in for Compose (androidx.compose.ui.semantics SemanticsActions) under its minified name: named keys.
package z0;

public final class h_2 {
    public static final t_2 e = new t_2("ScrollByOffset");
}
