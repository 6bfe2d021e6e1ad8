package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Completes the future when the page has loaded: with null on success, else with an exception.
 */
public final class FutureListener implements PageLoadListener {
    public final SettableFuture<Object> future;

    public FutureListener(SettableFuture<Object> future) {
        this.future = future;
    }

    @Override
    public void onPageLoaded(boolean success) {
        if (success) {
            future.set(null);
        } else {
            future.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
