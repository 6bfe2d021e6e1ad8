package unnamed;

/**
 * Completes the future when the page has loaded: with null on success, else with an exception.
 */
public final class FutureListener implements PageLoadListener {
    public final ResultFuture<Object> future;

    public FutureListener(ResultFuture<Object> future) {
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
