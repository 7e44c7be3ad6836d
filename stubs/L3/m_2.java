// Stand-in for kotlin.collections.CollectionsKt (first, firstOrNull) under its minified name; it hands on to CollectionsKt.
package L3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static <T> T M(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
