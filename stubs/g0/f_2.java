// Stand-in for Compose (androidx.compose.ui.graphics.vector ImageVector) under its minified name: keeps its name, no drawing.
package g0;

public final class f_2 extends graphics.IconVector {
    public f_2(String name) {
        super(name);
    }
}
