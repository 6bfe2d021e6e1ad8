package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Future helpers with Guava's Futures semantics: a failed or cancelled input passes its failure
 * on without calling the function, and a function that throws fails the output.
 */
public final class FutureUtils {
    public static <T> FutureResult<T> completedFuture(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.set(value);
        return future;
    }

    public static <T> FutureResult<T> failedFuture(Throwable failure) {
        ResultFuture<T> future = new ResultFuture<>();
        future.setException(failure);
        return future;
    }

    public static <I, O> FutureResult<O> transform(FutureResult<I> input, Function<? super I, ? extends O> function,
                                                   Executor executor) {
        return transformAsync(input, value -> completedFuture(function.apply(value)), executor);
    }

    public static <I, O> FutureResult<O> transformAsync(FutureResult<I> input,
                                                        AsyncTransform<? super I, ? extends O> function,
                                                        Executor executor) {
        ResultFuture<O> output = new ResultFuture<>();
        input.addListener(() -> {
            I value;
            try {
                value = input.get();
            } catch (Exception e) {
                fail(output, e);
                return;
            }
            try {
                // The output ends the way the function's future ends.
                FutureResult<? extends O> next = function.apply(value);
                next.addListener(() -> {
                    try {
                        output.set(next.get());
                    } catch (Exception e) {
                        fail(output, e);
                    }
                }, Runnable::run);
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        return output;
    }

    // Passes the failure of a done future on to output.
    private static void fail(ResultFuture<?> output, Exception e) {
        if (e instanceof CancellationException) {
            output.cancel(false);
        } else {
            output.setException(e instanceof ExecutionException ? e.getCause() : e);
        }
    }
}
