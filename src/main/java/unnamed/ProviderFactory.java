package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new AdViewController on every get(), asking each source for its dependency at that
 * moment. This factory caches no instance.
 */
public final class ProviderFactory implements ContextSource {
    /**
     * There is one source per AdViewController constructor argument, listed in the same order they
     * are passed.
     */
    public final ContextSource<SessionInfo> sessionInfoProvider;
    public final ContextSource<Codec> codecProvider;
    public final ContextSource<VisibilityTracker> clockProvider;
    public final ContextSource<ClickHandler> loggerProvider;
    public final ContextSource<Storage> storageProvider;
    public final ContextSource<Executor> executorProvider;
    public final ContextSource<ViewabilityChecker> adRequestMonitorProvider;
    public final ContextSource<AssetLoader> adSettingsProvider;
    public final ContextSource<ClickTracker> eventReporterProvider;
    public final ContextSource<MediaRenderer> signalCollectorProvider;
    public final ContextSource<OverlayProvider> consentStateProvider;
    public final ContextSource<LayoutHelper> viewRegistryProvider;
    public final ContextSource<MediaViewBinding> listenerRegistryProvider;
    public final ContextSource<AdMetadata> loadTrackerProvider;
    public final ContextSource<MediaLoader> mediationHandlerProvider;
    public final ContextSource<EventLogger> impressionTrackerProvider;
    public final ContextSource<AdConfig> clickHandlerProvider;
    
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
                           ContextSource<VisibilityTracker> clockSource, ContextSource<ClickHandler> loggerSource,
                           ContextSource<Storage> storageSource, ContextSource<Executor> executorSource,
                           ContextSource<ViewabilityChecker> adRequestMonitorSource, ContextSource<AssetLoader> adSettingsSource,
                           ContextSource<ClickTracker> eventReporterSource, ContextSource<MediaRenderer> signalCollectorSource,
                           ContextSource<OverlayProvider> consentStateSource, ContextSource<LayoutHelper> viewRegistrySource,
                           ContextSource<MediaViewBinding> listenerRegistrySource, ContextSource<AdMetadata> loadTrackerSource,
                           ContextSource<MediaLoader> mediationHandlerSource, ContextSource<EventLogger> impressionTrackerSource,
                           ContextSource<AdConfig> clickHandlerSource) {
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
