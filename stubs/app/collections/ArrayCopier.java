// Stand-in for kotlin.collections.ArraysKt.toList under an app.* name; it hands on to ArraysKt.
package app.collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayCopier {
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
