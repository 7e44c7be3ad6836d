// Stand-in for Compose (androidx.compose.ui.graphics Brush.radialGradient) under an invented name: keeps its colours, no drawing.
package paint;

import java.util.List;

public final class Gradients {
    public static a0.G_2 radialGradient(List<?> colors, long center, float radius) {
        return new a0.G_2(colors, center, center, 0);
    }
}
