/*
 * Returns whatever the held ServiceHolder's create returns, calling it on each get.
 */
package unnamed;

public final class DelegatingSupplier implements ContextSource {
    public final ServiceHolder delegate;

    public DelegatingSupplier(final ServiceHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.create();
    }
}
