package unnamed;

/**
 * A single-method interface, so a lambda or method reference can implement it.
 */
public interface TaskProvider {
  FutureResult<HandlerRequest> provideTask(TaskRequest request);
}
