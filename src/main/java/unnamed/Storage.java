/*
 * Contract for saving one string value under a string key.
 */
package unnamed;

public interface Storage {
    void store(String key, String value);
}
