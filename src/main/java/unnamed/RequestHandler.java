/*
 * shouldHandle decides whether a request is taken; handle returns its result as a
 * ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface RequestHandler<T> {
    boolean shouldHandle(HandlerRequest request, RequestParams params);

    ListenableFuture<T> handle(HandlerRequest request, RequestParams params);
}
