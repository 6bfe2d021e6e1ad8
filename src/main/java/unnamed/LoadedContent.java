package unnamed;

/**
 * Wraps one LoadedComponent in a final field set by the constructor.
 */
public final class LoadedContent {
    public final LoadedComponent component;

    public LoadedContent(LoadedComponent component) {
        this.component = component;
    }
}
