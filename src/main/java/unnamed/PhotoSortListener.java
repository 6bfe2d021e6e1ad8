package unnamed;

/**
 * Marks the screen that hosts a sortable photo list.
 */
public interface PhotoSortListener {
}
