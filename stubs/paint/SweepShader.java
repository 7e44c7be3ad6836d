// Stand-in for Compose (androidx.compose.ui.graphics SweepGradient) under an invented name: a plain value, no drawing.
package paint;

import java.util.List;

public final class SweepShader {
    public SweepShader(long center, List<?> colors) {
    }
}
