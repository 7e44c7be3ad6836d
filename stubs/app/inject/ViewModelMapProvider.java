// Stand-in for dagger.internal.LazyClassKeyMap under an app.* name; it hands on to dagger.internal.LazyClassKeyMap.
package app.inject;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Answers lookups by Class from a map keyed by class names, through Dagger's LazyClassKeyMap.
 */
public class ViewModelMapProvider extends AbstractMap<Class<?>, Object> {
    private final Map<Class<?>, Object> map;

    @SuppressWarnings("unchecked")
    public ViewModelMapProvider(Map map) {
        this.map = LazyClassKeyMap.of((Map<String, Object>) map);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Map.Entry<Class<?>, Object>> entrySet() {
        return map.entrySet();
    }
}
