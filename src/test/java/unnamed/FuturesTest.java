/*
 * Exercises the ad-loading futures with Guava's Futures and a fake ad web view under Robolectric.
 * FakeAdWebView collects page-load listeners through a proxy client and fires them synchronously
 * from loadContent, so any future waiting on a page load is already settled when loadContent
 * returns. DIRECT runs callbacks on the calling thread, and failure unwraps a failed future's
 * cause for assertions. Work that the request handler posts to the main looper finishes only after
 * the test idles that looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class FuturesTest {
    /**
     * Runs each task inline on the calling thread, so a transform completes during the call that
     * attaches it instead of on another thread.
     */
    static final Executor DIRECT = Runnable::run;

    // A view standing in for the ad web view: its page loads as soon as content is loaded.
    static final class FakeAdWebView extends View implements AdWebView {
        /**
         * Filled through any client returned by getAdViewClient; loadContent notifies only the
         * listeners already present at that moment.
         */
        final List<PageLoadListener> pageListeners = new ArrayList<>();
        /**
         * Value handed to every listener on load; set it to false to make the load fail.
         */
        boolean loads = true;
        String data;

        FakeAdWebView(Context context) {
            super(context);
        }

        @Override
        public AdViewClient getAdViewClient() {
            // Each call builds a new proxy, but all of them add to the same pageListeners list.
            // Every other client method returns null, so a method with a primitive return type
            // would throw when that null is unboxed.
            return (AdViewClient) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdViewClient.class},
                    (p, m, a) -> {
                        if (m.getName().equals("addListener")) {
                            pageListeners.add((PageLoadListener) a[0]);
                        }
                        return null;
                    });
        }

        @Override
        public void addListener(String path, EventHandler<AdWebView> handler) {
        }

        @Override
        public void loadContent(String mimeType, String data, String encoding) {
            // Stored before notifying, so listeners and later assertions both see the loaded
            // content.
            this.data = data;
            for (PageLoadListener listener : pageListeners) {
                listener.onPageLoaded(loads);
            }
        }
    }

    /**
     * Returns the failure's cause; a future that succeeds raises AssertionError instead, and an
     * interrupted wait propagates.
     */
    static Throwable failure(Future<?> future) throws InterruptedException {
        try {
            future.get();
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void executionExceptionMapperFailsWithTheCause() throws Exception {
        IOException cause = new IOException();
        // The source future succeeds with an ExecutionException as its value, and the mapper must
        // turn that value into a failed future carrying the same IOException instance.
        ListenableFuture<?> mapped = Futures.transformAsync(
                Futures.immediateFuture(new ExecutionException(cause)), ExecutionExceptionMapper.INSTANCE, DIRECT);
        assertSame(cause, failure(mapped));
    }

    @Test
    public void loadNativeAdCompletesWhenThePageLoads() throws Exception {
        FakeAdWebView view = new FakeAdWebView(RuntimeEnvironment.getApplication());
        // The fake fires its listeners inside loadContent, so the future is expected to be done on
        // return, with a null value.
        ListenableFuture<?> loaded = AdViewController.loadNativeAd(view, "text/html", "<b>ad</b>");
        assertEquals("<b>ad</b>", view.data);
        assertTrue(loaded.isDone());
        assertNull(loaded.get());

        FakeAdWebView broken = new FakeAdWebView(RuntimeEnvironment.getApplication());
        // Listeners receive false, which is expected to fail the future with a fixed message.
        broken.loads = false;
        assertEquals("Ad Web View failed to load.",
                failure(AdViewController.loadNativeAd(broken, "text/html", "x")).getMessage());
    }

    @Test
    public void photoRequestHandlerBindsLoadsAndMaps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FakeAdWebView view = new FakeAdWebView(context);
        List<Object> calls = new ArrayList<>();
        LoadedComponent component = new LoadedComponent() {
            @Override
            public ViewBinder getViewBinder() {
                return (adWebView, flag, options) -> calls.add("bind");
            }

            @Override
            public ViewEvents getEvents() {
                return (listener, executor) -> calls.add(listener.adWebView);
            }
        };
        ViewBundle[] bundle = new ViewBundle[1];
        LayoutSize[] size = new LayoutSize[1];
        PhotoRequestHandler handler = new PhotoRequestHandler((request, views) -> {
            bundle[0] = views;
            return component;
        }, context, DIRECT, (layoutSize, params, settings) -> {
            size[0] = layoutSize;
            return view;
        });
        RequestParams params = new RequestParams();
        // Without an attachment config the handler declines the request.
        assertFalse(handler.shouldHandle(null, params));
        params.attachmentConfig = new AttachmentConfig();
        params.attachmentConfig.target = "<p>photo</p>";
        params.sizeSpecs = new int[]{320, 50};
        params.layoutIndex = 2;
        assertTrue(handler.shouldHandle(null, params));
        HandlerRequest request = new HandlerRequest();
        request.source = new RequestSource();

        ListenableFuture<LoadedContent> result = handler.handle(request, params);
        float density = context.getResources().getDisplayMetrics().density;
        // The 320 from sizeSpecs is scaled by the display density and rounded, so at a density of
        // 1.5 the width would be 480.
        assertEquals(Math.round(320 * density), size[0].width);
        assertEquals(2, bundle[0].layoutIndex);
        // Binding is expected before the events listener is registered, and that listener carries
        // the view returned by the size-taking factory.
        assertEquals(Arrays.asList("bind", view), calls);
        assertEquals("<p>photo</p>", view.data);
        // The mapping runs on the main thread.
        assertFalse(result.isDone());
        // Runs the pending main-looper tasks, after which the mapped result holds the component
        // returned by the first lambda.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(component, result.get().component);
    }
}
