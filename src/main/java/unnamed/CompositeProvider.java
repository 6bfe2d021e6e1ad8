/*
 * Provider whose get builds a new ServiceConfig on each call. It uses a fresh Config, the shared
 * AppModule.INSTANCE context and the string read from the string source, and passes null as the
 * last argument.
 */
package unnamed;

public final class CompositeProvider implements ContextSource {
    public final ContextSource<Config> configProvider;

    public final ContextSource<AppContext> contextProvider;

    public final ContextSource<String> stringProvider;

    @Override
    public final Object get() {
        Config config = new Config();
        AppContext context = AppModule.INSTANCE;
        ProvisionChecks.requireNonNull(context);
        // The string source must be a StringValueSource, or this cast throws ClassCastException.
        String value = ((StringValueSource) stringProvider).getValue();
        return new ServiceConfig(config, context, value, null);
    }

    public CompositeProvider(ContextSource<Config> configProvider, ContextSource<AppContext> contextProvider,
                             ContextSource<String> stringProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }
}
