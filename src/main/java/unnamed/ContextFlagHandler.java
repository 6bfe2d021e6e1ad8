/*
 * Immutable pairing of a generic factory value with a FutureExecutor, both assigned once in the
 * constructor.
 */
package unnamed;

public final class ContextFlagHandler<T> {
    public final T factory;
    public final FutureExecutor scheduler;

    public ContextFlagHandler(T factory, FutureExecutor scheduler) {
        this.factory = factory;
        this.scheduler = scheduler;
    }
}
