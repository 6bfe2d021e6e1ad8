package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class PhotoRequestHandler implements RequestHandler<LoadedContent> {
    public final Context context;
    public final ImageLoader loader;
    public final Executor executor;
    public final ContentViewFactory mediaHelper;

    public PhotoRequestHandler(ImageLoader loader, Context context, Executor executor, ContentViewFactory mediaHelper) {
        this.context = context;
        this.loader = loader;
        this.executor = executor;
        this.mediaHelper = mediaHelper;
    }

    @Override
    public final boolean shouldHandle(HandlerRequest handlerRequest, RequestParams requestParams) {
        AttachmentConfig config = requestParams.attachmentConfig;
        return config != null && config.target != null;
    }

    @Override
    public final FutureResult<LoadedContent> handle(HandlerRequest request, RequestParams params) {
        // Chaining on an already completed future moves all of this work onto the given executor.
        return FutureUtils.transformAsync(FutureUtils.completedFuture(null), (Object obj) -> {
            LayoutSize size = SizeUtils.resolve(PhotoRequestHandler.this.context, params.sizeSpecs);
            AdWebView adView = mediaHelper.create(size, params, request.source.settings);
            ImageLoader imageLoader = PhotoRequestHandler.this.loader;
            LoadRequest loadRequest = new LoadRequest(request, params, null);
            SizeInfo info = SizeUtils.describe(size);
            int index = params.layoutIndex;
            boolean primaryFlag = params.primaryFlag;
            boolean secondaryFlag = params.secondaryFlag;
            View view = (View) adView;
            LoadedComponent component = imageLoader.load(loadRequest, new ViewBundle(view, adView, info, index, primaryFlag, secondaryFlag));
            // The component is bound to the view before listeners are added, so events start from
            // a bound view.
            component.getViewBinder().bind(adView, false, null);
            // Event callbacks and result mapping both run on the callback executor.
            component.getEvents().addListener(new ViewEventListener(adView), BackgroundExecutors.callbackExecutor);
            component.getViewBinder();
            AttachmentConfig config = params.attachmentConfig;
            // The result completes only once the native ad load does, and it is then mapped
            // together with the component.
            return FutureUtils.transform(AdViewController.loadNativeAd(adView, config.options, config.target), new ComponentResultMapper(component), BackgroundExecutors.callbackExecutor);
        }, this.executor);
    }
}
