// Stand-in for Compose (androidx.compose.runtime RecomposeScope) under its minified name: d holds the restart block; the composer recomposes from the root instead.
package H;

public final class r0_2 {
    public Object d;
}
