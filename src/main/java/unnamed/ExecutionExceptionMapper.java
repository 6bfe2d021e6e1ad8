package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Turns an ExecutionException into a failed future that holds its cause.
 */
public final class ExecutionExceptionMapper implements AsyncTransform {
    public static final ExecutionExceptionMapper INSTANCE = new ExecutionExceptionMapper();

    @Override
    public final FutureResult apply(Object input) {
        // The input must be an ExecutionException, otherwise the cast throws ClassCastException.
        return FutureUtils.failedFuture(((ExecutionException) input).getCause());
    }
}
