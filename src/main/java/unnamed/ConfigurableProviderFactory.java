package unnamed;

import java.util.concurrent.Executor;

public final class ConfigurableProviderFactory implements ContextSource {
    public final ContextSource<StandardFactory> contextProvider;
    public final ContextSource<Executor> executorProvider;
    public final ContextSource<ExecutingFactory> executingFactoryProvider;

    public ConfigurableProviderFactory(ContextSource<StandardFactory> contextProvider, ContextSource<Executor> executorProvider, ContextSource<ExecutingFactory> executingFactoryProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.executingFactoryProvider = executingFactoryProvider;
    }

    @Override
    public final Object get() {
        StandardFactory context = this.contextProvider.get();
        FutureExecutor scheduler = BackgroundExecutors.defaultExecutor;
        // Provisioning fails here rather than passing a null scheduler to either handler.
        ProvisionChecks.requireNonNull(scheduler);
        ExecutingFactory execFactory = this.executingFactoryProvider.get();
        ConfigFlag<Boolean> useExecutingApi = ConfigFlags.useExecutingFactory;
        // Both branches share the same scheduler and differ only in the factory they wrap.
        ContextFlagHandler flagHandler = ConfigStore.getInstance().get(useExecutingApi) ? new ContextFlagHandler<>(execFactory, scheduler) : new ContextFlagHandler<>(context, scheduler);
        return flagHandler;
    }
}
