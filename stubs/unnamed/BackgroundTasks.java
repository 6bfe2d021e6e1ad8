// Stand-in for the SDK's background executor (not served): runs the task on a worker thread.
package unnamed;

public class BackgroundTasks {
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}
