/*
 * A ScheduledExecutorService under its own name, adding no methods.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface FutureExecutor extends ScheduledExecutorService {
}
