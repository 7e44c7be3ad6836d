// Stand-in for an immutable map built from alternating keys and values (Guava RegularImmutableMap.create) under an app.* name; it hands on to kotlin MapsKt.mapOf.
package app.maps;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CompactMap {
    public static Map<Object, Object> create(int size, Object[] keysAndValues, Object builder) {
        Pair[] pairs = new Pair[size];
        for (int i = 0; i < size; i++) {
            pairs[i] = new Pair<>(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return MapsKt.mapOf(pairs);
    }
}
