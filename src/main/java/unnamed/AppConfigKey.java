package unnamed;

/**
 * Final class with no members, so it carries no state or behavior.
 */
public final class AppConfigKey {
}
