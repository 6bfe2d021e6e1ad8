package unnamed;

/**
 * Supplies the two values of a cache entry.
 */
public interface ValueSource {
    EntryValue getFirstValue() throws ValueSourceException;

    EntryValue getSecondValue() throws ValueSourceException;
}
