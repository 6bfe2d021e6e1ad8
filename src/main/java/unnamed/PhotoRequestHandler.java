/*
 * Handles a request by building a content view sized from the request params, loading a component
 * into that view, binding it, then starting a native ad load on the view whose result is mapped
 * through the component. It claims only requests whose attachment config has a target. The whole
 * pipeline runs as an async transform on the supplied executor, and failures surface through the
 * returned future.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class PhotoRequestHandler implements RequestHandler<LoadedContent> {
    public final Context context;
    public final ImageLoader loader;
    public final Executor executor;
    public final ContentViewFactory viewFactory;

    public PhotoRequestHandler(ImageLoader loader, Context context, Executor executor, ContentViewFactory viewFactory) {
        this.context = context;
        this.loader = loader;
        this.executor = executor;
        this.viewFactory = viewFactory;
    }

    @Override
    public final boolean shouldHandle(HandlerRequest handlerRequest, RequestParams requestParams) {
        AttachmentConfig config = requestParams.attachmentConfig;
        // Both the config and its target must be present, because handle later reads
        // config.options and config.target without checking them.
        return config != null && config.target != null;
    }

    @Override
    public final ListenableFuture<LoadedContent> handle(HandlerRequest request, RequestParams params) {
        // Starting from an immediate null future runs the work on executor, and any exception
        // thrown inside becomes a failed future instead of escaping handle.
        return Futures.transformAsync(Futures.immediateFuture(null), (Object ignored) -> {
            LayoutSize size = SizeUtils.resolve(context, params.sizeSpecs);
            AdWebView adView = viewFactory.create(size, params, request.source.settings);
            LoadRequest loadRequest = new LoadRequest(request, params, null);
            SizeInfo info = SizeUtils.describe(size);
            LoadedComponent component = loader.load(loadRequest, new ViewBundle((View) adView, adView, info,
                    params.layoutIndex, params.primaryFlag, params.secondaryFlag));
            // The view is bound before the ad load starts, with false and null as the remaining
            // arguments.
            component.getViewBinder().bind(adView, false, null);
            // Component events are delivered on the callback executor to a listener tied to this
            // view.
            component.getEvents().addListener(new ViewEventListener(adView), BackgroundExecutors.callbackExecutor);
            component.getViewBinder();
            AttachmentConfig config = params.attachmentConfig;
            // The returned future completes when the native ad load does, with its result
            // transformed by ComponentResultMapper on the callback executor.
            return Futures.transform(AdViewController.loadNativeAd(adView, config.options, config.target), new ComponentResultMapper(component), BackgroundExecutors.callbackExecutor);
        }, this.executor);
    }
}
