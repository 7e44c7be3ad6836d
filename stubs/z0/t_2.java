// Stand-in for Compose (androidx.compose.ui.semantics SemanticsPropertyKey) under its minified name: a named key.
package z0;

public final class t_2 {
    public final String a;

    public t_2(String name) {
        a = name;
    }
}
