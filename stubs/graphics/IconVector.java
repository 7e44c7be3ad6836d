// Stand-in for Compose (androidx.compose.ui.graphics.vector ImageVector) under an invented name: keeps its name, no drawing.
package graphics;

public class IconVector {
    public final String name;

    public IconVector(String name) {
        this.name = name;
    }
}
