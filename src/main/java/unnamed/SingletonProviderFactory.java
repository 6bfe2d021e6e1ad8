package unnamed;

public final class SingletonProviderFactory implements ContextSource {
    /**
     * Returns the shared factory instance.
     */
    public static SingletonProviderFactory of() {
        SingletonProviderFactory instance = ProviderFactoryHolder.instance();
        return instance;
    }

    @Override
    public final Object get() {
        // Each call builds a new ErrorHandler. Only the factory is shared.
        return new ErrorHandler();
    }
}
