/*
 * Immutable pairing of a string key with a typed default value, both fixed at construction.
 */
package unnamed;

public final class ConfigFlag<T> {
    public final String key;
    public final T defaultValue;

    public ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
