/*
 * Thread-safe map from string key to CacheEntry, filled at most once per key from a source that
 * supplies two values. Puts for a key already present are ignored, and lookups can try several
 * keys in order.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntryCache {
    public final Map<String, CacheEntry> entries = new HashMap<>();

    public final synchronized CacheEntry get(String key) {
        return entries.get(key);
    }

    /**
     * Not synchronized itself, so each get locks separately and entries may be added between
     * checks. Returns the entry for the earliest listed key that has one, or null when none match
     * or the list is empty.
     */
    public final CacheEntry getFirstMatch(List<String> keys) {
        for (String key : keys) {
            CacheEntry entry = get(key);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Catches any Throwable, errors included, whereas putFromSource catches only
     * ValueSourceException and lets other failures propagate.
     */
    public final synchronized void putFromProvider(String key, ValueSource provider) {
        // First writer wins: an existing entry is never replaced or refreshed.
        if (entries.containsKey(key)) {
            return;
        }
        EntryValue first;
        EntryValue second;
        try {
            // Both values are read before anything is stored, so a failure on the second leaves
            // the map unchanged.
            first = provider.getFirstValue();
            second = provider.getSecondValue();
        } catch (Throwable th) {
            // A provider that fails to report its values is not cached
            return;
        }
        CacheEntry entry = new CacheEntry(key, first, second);
        entries.put(key, entry);
    }

    public final synchronized void putFromSource(String key, ValueSource source) {
        if (entries.containsKey(key)) {
            return;
        }
        EntryValue first;
        EntryValue second;
        try {
            first = source.getFirstValue();
            second = source.getSecondValue();
        } catch (ValueSourceException ex) {
            return;
        }
        CacheEntry entry = new CacheEntry(key, first, second);
        entries.put(key, entry);
    }
}
