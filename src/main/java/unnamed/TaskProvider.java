/*
 * Returns a future HandlerRequest for a given TaskRequest.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskProvider {
  ListenableFuture<HandlerRequest> provideTask(TaskRequest request);
}
