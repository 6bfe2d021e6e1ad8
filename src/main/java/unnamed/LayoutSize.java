/*
 * Immutable pair of a width and height, set once in the constructor.
 */
package unnamed;

/**
 * A size in pixels.
 */
public final class LayoutSize {
    public final int width;
    public final int height;

    public LayoutSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
