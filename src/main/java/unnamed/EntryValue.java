package unnamed;

/**
 * One of the two values a cache entry holds.
 */
public class EntryValue {
}
