// Stand-in for the ads SDK's remotely served flag values (not to be had here): every flag reads as
// its default.
package unnamed;

/**
 * Flag values; nothing overrides them here, so each flag reads as its default.
 */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public <T> T get(ConfigFlag<T> flag) {
        return flag.defaultValue;
    }
}
