package unnamed;

import java.util.ArrayList;

/**
 * A map that keeps its keys in insertion order and gives them by index; put on a known key
 * replaces the value in place.
 */
public final class IndexedMap<K, V> {
    public final ArrayList<K> keys = new ArrayList<>();
    public final ArrayList<V> values = new ArrayList<>();

    public IndexedMap() {
    }

    public IndexedMap(IndexedMap<K, V> other) {
        keys.addAll(other.keys);
        values.addAll(other.values);
    }

    public V get(K key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            values.add(value);
            return null;
        }
        return values.set(index, value);
    }

    public int size() {
        return keys.size();
    }

    public K keyAt(int index) {
        return keys.get(index);
    }
}
