package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new AdViewController on every get(), asking each source for its dependency at that
 * moment. This factory caches no instance.
 */
public final class ProviderFactory implements InstanceFactory {
    /**
     * There is one source per AdViewController constructor argument, listed in the same order they
     * are passed.
     */
    public final ContextSource<SessionInfo> sessionInfoProvider;
    public final ContextSource<Codec> codecProvider;
    public final ContextSource<Clock> clockProvider;
    public final ContextSource<Logger> loggerProvider;
    public final ContextSource<Storage> storageProvider;
    public final ContextSource<Executor> executorProvider;
    public final ContextSource<AdRequestMonitor> adRequestMonitorProvider;
    public final ContextSource<AdSettings> adSettingsProvider;
    public final ContextSource<EventReporter> eventReporterProvider;
    public final ContextSource<SignalCollector> signalCollectorProvider;
    public final ContextSource<ConsentState> consentStateProvider;
    public final ContextSource<ViewRegistry> viewRegistryProvider;
    public final ContextSource<ListenerRegistry> listenerRegistryProvider;
    public final ContextSource<LoadTracker> loadTrackerProvider;
    public final ContextSource<MediationHandler> mediationHandlerProvider;
    public final ContextSource<ImpressionTracker> impressionTrackerProvider;
    public final ContextSource<ClickHandler> clickHandlerProvider;
    
    @Override
    public final Object get() {
        // The arguments follow the constructor's parameter order, so keep both lists aligned when
        // adding or removing a dependency. A null source makes this throw NullPointerException.
        return new AdViewController(
                sessionInfoProvider.get(),
                codecProvider.get(),
                clockProvider.get(),
                loggerProvider.get(),
                storageProvider.get(),
                executorProvider.get(),
                adRequestMonitorProvider.get(),
                adSettingsProvider.get(),
                eventReporterProvider.get(),
                signalCollectorProvider.get(),
                consentStateProvider.get(),
                viewRegistryProvider.get(),
                listenerRegistryProvider.get(),
                loadTrackerProvider.get(),
                mediationHandlerProvider.get(),
                impressionTrackerProvider.get(),
                clickHandlerProvider.get());
    }
    
    /**
     * Only stores the seventeen sources and calls none of them. No dependency is created until
     * get() runs, so the sources' own readiness matters only at that point.
     */
    public ProviderFactory(ContextSource<SessionInfo> sessionInfoSource, ContextSource<Codec> codecSource,
                           ContextSource<Clock> clockSource, ContextSource<Logger> loggerSource,
                           ContextSource<Storage> storageSource, ContextSource<Executor> executorSource,
                           ContextSource<AdRequestMonitor> adRequestMonitorSource, ContextSource<AdSettings> adSettingsSource,
                           ContextSource<EventReporter> eventReporterSource, ContextSource<SignalCollector> signalCollectorSource,
                           ContextSource<ConsentState> consentStateSource, ContextSource<ViewRegistry> viewRegistrySource,
                           ContextSource<ListenerRegistry> listenerRegistrySource, ContextSource<LoadTracker> loadTrackerSource,
                           ContextSource<MediationHandler> mediationHandlerSource, ContextSource<ImpressionTracker> impressionTrackerSource,
                           ContextSource<ClickHandler> clickHandlerSource) {
        sessionInfoProvider = sessionInfoSource;
        codecProvider = codecSource;
        clockProvider = clockSource;
        loggerProvider = loggerSource;
        storageProvider = storageSource;
        executorProvider = executorSource;
        adRequestMonitorProvider = adRequestMonitorSource;
        adSettingsProvider = adSettingsSource;
        eventReporterProvider = eventReporterSource;
        signalCollectorProvider = signalCollectorSource;
        consentStateProvider = consentStateSource;
        viewRegistryProvider = viewRegistrySource;
        listenerRegistryProvider = listenerRegistrySource;
        loadTrackerProvider = loadTrackerSource;
        mediationHandlerProvider = mediationHandlerSource;
        impressionTrackerProvider = impressionTrackerSource;
        clickHandlerProvider = clickHandlerSource;
    }
}
