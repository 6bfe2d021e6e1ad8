/*
 * Guava AsyncFunction that turns an ExecutionException into an already-failed future carrying its
 * cause, removing one layer of wrapping.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class ExecutionExceptionMapper implements AsyncFunction {
    public static final ExecutionExceptionMapper INSTANCE = new ExecutionExceptionMapper();

    @Override
    public final ListenableFuture apply(Object input) {
        // Input must be an ExecutionException; anything else fails the cast with
        // ClassCastException.
        return Futures.immediateFailedFuture(((ExecutionException) input).getCause());
    }
}
