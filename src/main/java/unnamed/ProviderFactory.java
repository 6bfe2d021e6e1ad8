/*
 * Assembles an AdViewController from seventeen separately supplied dependencies. It stores one
 * source per dependency and, on each get call, asks every source for its current value and passes
 * the values to the controller constructor. No result is cached, so each get creates a new
 * controller and calls each source again. Whether those sources return shared or new objects
 * decides whether controllers share state.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Implements the raw ContextSource type, so get returns Object, and callers must cast the result
 * to AdViewController.
 */
public final class ProviderFactory implements ContextSource {
    public final ContextSource<SessionInfo> sessionInfoProvider;
    public final ContextSource<Codec> codecProvider;
    public final ContextSource<VisibilityTracker> visibilityTrackerProvider;
    public final ContextSource<ClickHandler> clickHandlerProvider;
    public final ContextSource<Storage> storageProvider;
    public final ContextSource<Executor> executorProvider;
    public final ContextSource<ViewabilityChecker> viewabilityCheckerProvider;
    public final ContextSource<AssetLoader> assetLoaderProvider;
    public final ContextSource<ClickTracker> clickTrackerProvider;
    public final ContextSource<MediaRenderer> mediaRendererProvider;
    public final ContextSource<OverlayProvider> overlayProviderProvider;
    public final ContextSource<LayoutHelper> layoutHelperProvider;
    public final ContextSource<MediaViewBinding> mediaViewBindingProvider;
    public final ContextSource<AdMetadata> adMetadataProvider;
    public final ContextSource<MediaLoader> mediaLoaderProvider;
    public final ContextSource<EventLogger> eventLoggerProvider;
    public final ContextSource<AdConfig> adConfigProvider;
    
    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the sources are called in exactly this
        // order. Reordering them changes when each source runs. If any source throws, the sources
        // after it are not called and no controller is created. The position of each argument must
        // match the AdViewController constructor's parameter order.
        return new AdViewController(
                sessionInfoProvider.get(),
                codecProvider.get(),
                visibilityTrackerProvider.get(),
                clickHandlerProvider.get(),
                storageProvider.get(),
                executorProvider.get(),
                viewabilityCheckerProvider.get(),
                assetLoaderProvider.get(),
                clickTrackerProvider.get(),
                mediaRendererProvider.get(),
                overlayProviderProvider.get(),
                layoutHelperProvider.get(),
                mediaViewBindingProvider.get(),
                adMetadataProvider.get(),
                mediaLoaderProvider.get(),
                eventLoggerProvider.get(),
                adConfigProvider.get());
    }
    
    /**
     * Each parameter is stored without a null check. A null source only fails later, with a
     * NullPointerException, when get calls it.
     */
    public ProviderFactory(ContextSource<SessionInfo> sessionInfoSource, ContextSource<Codec> codecSource,
                           ContextSource<VisibilityTracker> visibilityTrackerSource, ContextSource<ClickHandler> clickHandlerSource,
                           ContextSource<Storage> storageSource, ContextSource<Executor> executorSource,
                           ContextSource<ViewabilityChecker> viewabilityCheckerSource, ContextSource<AssetLoader> assetLoaderSource,
                           ContextSource<ClickTracker> clickTrackerSource, ContextSource<MediaRenderer> mediaRendererSource,
                           ContextSource<OverlayProvider> overlayProviderSource, ContextSource<LayoutHelper> layoutHelperSource,
                           ContextSource<MediaViewBinding> mediaViewBindingSource, ContextSource<AdMetadata> adMetadataSource,
                           ContextSource<MediaLoader> mediaLoaderSource, ContextSource<EventLogger> eventLoggerSource,
                           ContextSource<AdConfig> adConfigSource) {
        sessionInfoProvider = sessionInfoSource;
        codecProvider = codecSource;
        visibilityTrackerProvider = visibilityTrackerSource;
        clickHandlerProvider = clickHandlerSource;
        storageProvider = storageSource;
        executorProvider = executorSource;
        viewabilityCheckerProvider = viewabilityCheckerSource;
        assetLoaderProvider = assetLoaderSource;
        clickTrackerProvider = clickTrackerSource;
        mediaRendererProvider = mediaRendererSource;
        overlayProviderProvider = overlayProviderSource;
        layoutHelperProvider = layoutHelperSource;
        mediaViewBindingProvider = mediaViewBindingSource;
        adMetadataProvider = adMetadataSource;
        mediaLoaderProvider = mediaLoaderSource;
        eventLoggerProvider = eventLoggerSource;
        adConfigProvider = adConfigSource;
    }
}
