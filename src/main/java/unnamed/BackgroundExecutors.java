package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class BackgroundExecutors {
    /**
     * Shares two executors: a pool of daemon threads sized to the processor count (eight cores
     * give eight core threads), and one that posts each command to the main looper.
     */
    public static final FutureExecutor defaultExecutor = new Pool(Runtime.getRuntime().availableProcessors());
    // Runs each command on the main thread.
    public static final Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    static final class Pool extends ScheduledThreadPoolExecutor implements FutureExecutor {
        Pool(int threads) {
            super(threads, runnable -> {
                Thread thread = new Thread(runnable, "ad-background");
                // Daemon threads do not keep the process from exiting while they sit idle.
                thread.setDaemon(true);
                return thread;
            });
        }
    }
}
