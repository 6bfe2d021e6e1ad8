/*
 * Each start call spawns a fresh thread, so calling it twice runs the work twice.
 */
package unnamed;

import android.app.Activity;

/**
 * Runs doInBackground on a worker thread, then onPostExecute on the UI thread unless cancelled.
 */
public abstract class BackgroundTask {
    public final Activity host;
    public volatile boolean cancelled = false;

    public BackgroundTask(Activity host) {
        this.host = host;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    public void start() {
        new Thread(() -> {
            doInBackground();
            host.runOnUiThread(() -> {
                // The cancel flag is only read here, after doInBackground has finished, so
                // cancelling never stops the background work and only skips onPostExecute.
                if (!isCancelled()) onPostExecute();
            });
        }).start();
    }
}
