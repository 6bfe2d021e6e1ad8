package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs queued tasks on the thread that calls execute, until the queue is empty.
 */
public class Scheduler {
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public volatile Thread workerThread;

    public static void setWorkerThread(Scheduler scheduler, Thread thread) {
        scheduler.workerThread = thread;
    }

    public void execute() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
