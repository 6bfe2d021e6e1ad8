package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds a new set on each get() from the value of every source, in the order of the sources.
 */
public final class SetFactory<T> implements ContextSource<Set<T>> {
    public final List<ContextSource<T>> sources;

    public SetFactory(List<ContextSource<T>> sources) {
        this.sources = sources;
    }

    @Override
    public Set<T> get() {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (ContextSource<T> source : sources) {
            set.add(source.get());
        }
        return set;
    }
}
