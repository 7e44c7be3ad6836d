// Stand-in for kotlin.collections.CollectionsKt.listOf under an app.* name; it hands on to CollectionsKt.
package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
