/*
 * Exposes one SingletonProviderFactory, created when the class loads and shared by every
 * instance() call.
 */
package unnamed;

public final class ProviderFactoryHolder {
    public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

    public static SingletonProviderFactory instance() {
        return INSTANCE;
    }
}
