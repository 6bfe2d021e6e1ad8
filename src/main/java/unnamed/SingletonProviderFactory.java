/*
 * Provider whose get creates a fresh ErrorHandler on every call; of returns the instance supplied
 * by ProviderFactoryHolder.
 */
package unnamed;

public final class SingletonProviderFactory implements ContextSource {
    public static SingletonProviderFactory of() {
        return ProviderFactoryHolder.instance();
    }

    @Override
    public final Object get() {
        return new ErrorHandler();
    }
}
