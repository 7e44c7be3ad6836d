// Stand-in for kotlin.collections.ArraysKt.asList under its minified name; it hands on to ArraysKt.
package L3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class n_2 {
    public static <T> List<T> C(T[] array) {
        return ArraysKt.asList(array);
    }
}
