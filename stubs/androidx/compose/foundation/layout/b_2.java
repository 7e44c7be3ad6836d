// Stand-in for Compose (androidx.compose.foundation.layout BoxScopeInstance) under its minified name: align returns a plain modifier.
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final b_2 a = new b_2();

    public T.o_2 a(Object alignment) {
        return T.l_2.a;
    }
}
