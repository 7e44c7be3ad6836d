// Stand-in for Compose (androidx.compose.ui.graphics gradient Brush) under its minified name: keeps its colours, no drawing.
package a0;

import java.util.List;

public final class G_2 {
    public final List<?> a;

    public G_2(List<?> colors, long start, long end, int tileMode) {
        a = colors;
    }
}
