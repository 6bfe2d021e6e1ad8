/*
 * Registers a ViewEventListener together with the Executor given for it.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ViewEvents {
    void addListener(ViewEventListener listener, Executor executor);
}
