/*
 * Holds one ServiceConfig and returns that same instance from both get and getValue.
 */
package unnamed;

public final class ProviderHolder implements ContextSource {
    public final ServiceConfig value;

    public ProviderHolder(final ServiceConfig value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    public final ServiceConfig getValue() {
        return value;
    }
}
