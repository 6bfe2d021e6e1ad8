/*
 * Configures the client behind an ad web view: setup receives all of its collaborators in one
 * call, from the video and impression suppliers to the trackers, media parts, logging and config,
 * and page-load listeners are added separately.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

public interface AdViewClient {
    void setup(Supplier<Object> video, VisibilityTracker visibilityTracker, ClickHandler clickHandler,
               BiConsumer<String, String> storage, Supplier<Object> impression, boolean flag,
               AdRequestOptions options, ClickTracker clickTracker, ViewLifecycleListener lifecycleListener,
               MediaRenderer mediaRenderer, MediaViewBinding mediaView, AdMetadata adMetadata,
               MediaLoader mediaLoader, EventLogger eventLogger, Object extra, AdConfig adConfig);

    void addListener(PageLoadListener listener);
}
