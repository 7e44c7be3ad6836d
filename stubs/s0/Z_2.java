// Stand-in for Compose (androidx.compose.ui.node NodeCoordinator) under its minified name: no layout.
package s0;

public class Z_2 {
    public boolean W0() {
        return false;
    }
}
