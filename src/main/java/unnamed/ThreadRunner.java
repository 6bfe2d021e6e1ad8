/*
 * Records the running thread as the scheduler's worker thread, then runs the scheduler's execute
 * on it.
 */
package unnamed;

public final class ThreadRunner implements Runnable {
    public final Scheduler owner;

    public ThreadRunner(Scheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        // Set thread
        Scheduler.setWorkerThread(owner, Thread.currentThread());
        // Execute
        owner.execute();
    }

}
