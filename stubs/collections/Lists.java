// Stand-in for kotlin.collections.CollectionsKt.listOf under an invented name; it hands on to CollectionsKt.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
