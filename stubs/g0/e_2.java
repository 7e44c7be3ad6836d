// Stand-in for Compose (androidx.compose.ui.graphics.vector ImageVector.Builder) under its minified name: keeps the name only.
package g0;

import java.util.List;

public final class e_2 {
    private final String name;

    public e_2(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
        this.name = name;
    }

    public static void a(e_2 builder, List<?> pathNodes, a0.V_2 fill) {
    }

    public f_2 b() {
        return new f_2(name);
    }
}
