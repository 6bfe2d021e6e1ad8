package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners on their executors once it completes.
 */
public interface FutureResult<T> extends Future<T> {
    void addListener(Runnable listener, Executor executor);
}
