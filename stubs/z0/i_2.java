// Stand-in for Compose (androidx.compose.ui.semantics SemanticsConfiguration) under its minified name: a plain map.
package z0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class i_2 {
    public final Map<Object, Object> l = new LinkedHashMap<>();
}
