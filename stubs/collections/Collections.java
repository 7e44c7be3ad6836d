// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under an invented name; it hands on to CollectionsKt with kotlin's default of 10.
package collections;

import kotlin.collections.CollectionsKt;

public final class Collections {
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
