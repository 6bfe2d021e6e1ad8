/*
 * Provider that, on each get, builds a ContextFlagHandler around one of two factories, chosen by a
 * config flag, paired with the shared default background executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConfigurableProviderFactory implements ContextSource {
    public final ContextSource<StandardFactory> standardFactoryProvider;
    public final ContextSource<Executor> executorProvider;
    public final ContextSource<ExecutingFactory> executingFactoryProvider;

    public ConfigurableProviderFactory(ContextSource<StandardFactory> standardFactoryProvider, ContextSource<Executor> executorProvider, ContextSource<ExecutingFactory> executingFactoryProvider) {
        this.standardFactoryProvider = standardFactoryProvider;
        this.executorProvider = executorProvider;
        this.executingFactoryProvider = executingFactoryProvider;
    }

    @Override
    public final Object get() {
        // Both factory providers are asked on every call, whichever one the flag later selects.
        StandardFactory standardFactory = this.standardFactoryProvider.get();
        FutureExecutor scheduler = BackgroundExecutors.defaultExecutor;
        ProvisionChecks.requireNonNull(scheduler);
        ExecutingFactory execFactory = this.executingFactoryProvider.get();
        // When ConfigFlags.useExecutingFactory reads true the executing factory is wrapped,
        // otherwise the standard one; the scheduler is the same in both cases.
        return ConfigStore.getInstance().get(ConfigFlags.useExecutingFactory) ? new ContextFlagHandler<>(execFactory, scheduler) : new ContextFlagHandler<>(standardFactory, scheduler);
    }
}
