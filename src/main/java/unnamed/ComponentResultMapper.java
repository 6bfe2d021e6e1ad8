package unnamed;

import com.google.common.base.Function;

/**
 * Maps a finished page load to the loaded content of the component; the load result itself
 * carries nothing.
 */
public final class ComponentResultMapper implements Function<Object, LoadedContent> {
    public final LoadedComponent component;

    public ComponentResultMapper(LoadedComponent component) {
        this.component = component;
    }

    @Override
    public LoadedContent apply(Object loaded) {
        return new LoadedContent(component);
    }
}
