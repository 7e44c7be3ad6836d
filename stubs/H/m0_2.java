// Stand-in for Compose (androidx.compose.runtime PersistentCompositionLocalMap) under its minified name: a plain value, nodes ignore it.
package H;

public final class m0_2 {
    public static final m0_2 a = new m0_2();
}
