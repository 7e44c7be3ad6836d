// Stand-in for Guava's empty ImmutableSet (as used by Hilt) under its minified name.
package z2;

import java.util.Collections;
import java.util.Set;

public final class n_2 {
    public static final Set<Object> u = Collections.emptySet();
}
