// Stand-in for Compose (androidx.compose.ui.semantics SemanticsNode) under its minified name: no layout, no children.
package z0;

import java.util.Collections;
import java.util.List;

public final class n_2 {
    public final i_2 d = new i_2();

    public s0.Z_2 c() {
        return null;
    }

    public List<n_2> g(boolean includeReplaced, boolean includeFake, boolean unmergedLeaves) {
        return Collections.emptyList();
    }
}
