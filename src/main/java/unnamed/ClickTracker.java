package unnamed;

/**
 * Reports a click through its single track method.
 */
public interface ClickTracker {
    void track();
}
