/*
 * Static catalogue of two Boolean ConfigFlag constants, each with its string key and a default of
 * false.
 */
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag<Boolean> useExecutingFactory = new ConfigFlag<>("use_executing_factory", false);
    public static final ConfigFlag<Boolean> OVERLAY_ENABLED = new ConfigFlag<>("overlay_enabled", false);
}
