// Stand-in for Compose (androidx.compose.foundation.layout RowScopeInstance) under its minified name: weight returns its input.
package q;

public final class P_2 extends layout.RowArea {
    public static final P_2 a = new P_2();

    public static T.o_2 a(P_2 scope, T.o_2 modifier) {
        return modifier;
    }
}
