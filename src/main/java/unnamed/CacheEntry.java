package unnamed;

/**
 * Immutable record of a string key and two EntryValue parts, all set once by the constructor.
 */
public final class CacheEntry {
    public final String key;
    public final EntryValue first;
    public final EntryValue second;

    public CacheEntry(String key, EntryValue first, EntryValue second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }
}
