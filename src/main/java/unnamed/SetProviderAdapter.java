/*
 * Wraps the set from the provider in a SetWrapper on each get; the provider must be a SetFactory,
 * since it is cast to one.
 */
package unnamed;

import java.util.Set;

public final class SetProviderAdapter implements ContextSource {
    public final ContextSource<Set<ListenerHolder<AdNetwork>>> setProvider;

    public SetProviderAdapter(final ContextSource<Set<ListenerHolder<AdNetwork>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new SetWrapper(((SetFactory) setProvider).get());
    }
}
