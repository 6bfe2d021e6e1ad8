/*
 * Wires an ad web view to the collaborators given to the constructor, which are all held in final
 * fields. bindView sets up the web view's client with them and adds touch and click tracking. It
 * attaches an overlay when the OVERLAY_ENABLED flag is on, registers the view for viewability
 * checks and links asset loading to the /trackActiveViewUnit message. loadNativeAd returns a
 * future that a FutureListener on the web view's client completes, then starts loading the
 * content. The static getters hand the codec and the layout helper to other classes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public final class AdViewController {
    public final SessionInfo sessionInfo;
    public final Codec codec;
    public final VisibilityTracker visibilityTracker;
    public final ClickHandler clickHandler;
    public final Storage storage;
    public final Executor executor;
    public final ViewabilityChecker viewabilityChecker;
    public final AssetLoader assetLoader;
    public final ClickTracker clickTracker;
    public final MediaRenderer mediaRenderer;
    public final OverlayProvider overlayProvider;
    public final LayoutHelper layoutHelper;
    public final MediaViewBinding mediaView;
    public final AdMetadata adMetadata;
    public final MediaLoader mediaLoader;
    public final EventLogger eventLogger;
    public final AdConfig adConfig;

    public AdViewController(SessionInfo sessionInfo, Codec codec, VisibilityTracker visibilityTracker,
                     ClickHandler clickHandler, Storage storage, Executor executor,
                     ViewabilityChecker viewabilityChecker, AssetLoader assetLoader,
                     ClickTracker clickTracker, MediaRenderer mediaRenderer,
                     OverlayProvider overlayProvider, LayoutHelper layoutHelper,
                     MediaViewBinding mediaView, AdMetadata adMetadata,
                     MediaLoader mediaLoader, EventLogger eventLogger,
                     AdConfig adConfig) {
        this.sessionInfo = sessionInfo;
        this.codec = codec;
        this.visibilityTracker = visibilityTracker;
        this.clickHandler = clickHandler;
        this.storage = storage;
        this.executor = executor;
        this.viewabilityChecker = viewabilityChecker;
        this.assetLoader = assetLoader;
        this.clickTracker = clickTracker;
        this.mediaRenderer = mediaRenderer;
        this.overlayProvider = overlayProvider;
        this.layoutHelper = layoutHelper;
        this.mediaView = mediaView;
        this.adMetadata = adMetadata;
        this.mediaLoader = mediaLoader;
        this.eventLogger = eventLogger;
        this.adConfig = adConfig;
    }

    public final void bindView(AdWebView adWebView, boolean flag, AdRequestOptions options) {
        // The session video and codec values are passed as lambdas, so they are read when the
        // client asks for them, not when binding.
        adWebView.getAdViewClient()
                .setup(() -> sessionInfo.getVideo(), visibilityTracker, clickHandler,
                        (key, value) -> storage.store(key, value), () -> codec.get(),
                        flag, options, clickTracker, new ViewLifecycleListener(this), mediaRenderer,
                        mediaView, adMetadata, mediaLoader, eventLogger, null, adConfig);
        // TouchListener is built from this controller; onTouch below is the controller's touch
        // handling.
        adWebView.setOnTouchListener(new TouchListener(this));
        // A click makes the same clickTracker.track call that onTouch makes.
        adWebView.setOnClickListener(v -> clickTracker.track());
        // Include overlay, if enabled
        if (ConfigStore.getInstance().get(ConfigFlags.OVERLAY_ENABLED)) {
            // Get overlay view
            final OverlayView overlayView = this.overlayProvider.get();
            // The provider may return null; then an enabled flag still adds nothing to the view.
            if (overlayView != null) {
                // Attach overlay view to web view
                overlayView.attach((View) adWebView);
            }
        }
        // Watch web view visibility
        this.viewabilityChecker.watch(adWebView, executor);
        // The checker is given both the web view and a ViewabilityListener wrapping it, each with
        // the same executor, and is then told to track the view.
        this.viewabilityChecker.watch(new ViewabilityListener(adWebView), executor);
        this.viewabilityChecker.trackView((View) adWebView);
        // When the page sends /trackActiveViewUnit, the asset loader loads for this web view; the
        // handler ignores its own arguments.
        adWebView.addListener("/trackActiveViewUnit", (webView, params) -> assetLoader.load(adWebView));
        assetLoader.observe(adWebView);
    }

    /**
     * Returning false leaves the event unconsumed, so the view's own touch and click handling
     * still runs after tracking.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        this.clickTracker.track();
        return false;
    }

    /**
     * Static accessor that takes the controller as an argument and returns its codec.
     */
    public static Codec getCodec(AdViewController adViewController) {
        return adViewController.codec;
    }

    public static final ListenableFuture<?> loadNativeAd(AdWebView adWebView, String mimeType, String data) {
        // The listener is added before loadContent, so a load that finishes at once still reaches
        // the future.
        final SettableFuture<Object> future = SettableFuture.create();
        // Set listener to fill future result
        adWebView.getAdViewClient().addListener(new FutureListener(future));
        // Load content
        adWebView.loadContent(mimeType, data, null);
        // Returned before loading finishes; the future completes only when the FutureListener sets
        // it.
        return future;
    }

    public static LayoutHelper getLayoutHelper(AdViewController adViewController) {
        return adViewController.layoutHelper;
    }

}
