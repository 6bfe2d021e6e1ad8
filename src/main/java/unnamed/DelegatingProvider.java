/*
 * Provider that hands back the Delegate given at construction; get and getDelegate both return
 * that same instance every time.
 */
package unnamed;

public final class DelegatingProvider implements ContextSource {
    public final Delegate delegate;

    public DelegatingProvider(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return delegate;
    }

    public final Delegate getDelegate() {
        return delegate;
    }

}
