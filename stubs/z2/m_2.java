// Stand-in for Guava's ImmutableMap (as used by Hilt) under its minified name; it is built by dagger.internal.MapBuilder.
package z2;

import dagger.internal.MapBuilder;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class m_2 extends AbstractMap<Object, Object> {
    public static final m_2 r = new m_2(Collections.emptyMap());

    private final Map<Object, Object> map;

    private m_2(Map<Object, Object> map) {
        this.map = map;
    }

    public static m_2 a(int size, Object[] keysAndValues, Object builder) {
        MapBuilder<Object, Object> mapBuilder = MapBuilder.newMapBuilder(size);
        for (int i = 0; i < size; i++) {
            // A repeated key overwrites here; Guava's ImmutableMap throws on duplicate keys.
            mapBuilder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new m_2(mapBuilder.build());
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
