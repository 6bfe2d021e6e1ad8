package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a new map on each get(), asking every value source once, in the order of the sources.
 */
public final class MapSource<K, V> implements ContextSource<Map<K, V>> {
    public final Map<K, ContextSource<V>> sources;

    public MapSource(Map<K, ContextSource<V>> sources) {
        this.sources = sources;
    }

    @Override
    public Map<K, V> get() {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, ContextSource<V>> entry : sources.entrySet()) {
            map.put(entry.getKey(), entry.getValue().get());
        }
        return map;
    }
}
