package unnamed;

/**
 * Final class with no members; AppModule keeps one shared instance of it.
 */
public final class AppContext {
}
