// Stand-in for kotlin.collections.CollectionsKt.addAll (arguments swapped by R8) under an app.* name; it hands on to CollectionsKt.
package app.collections;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class MutableCollections {
    public static <T> boolean addAll(Iterable<? extends T> elements, ArrayList<? super T> collection) {
        return CollectionsKt.addAll(collection, elements);
    }
}
