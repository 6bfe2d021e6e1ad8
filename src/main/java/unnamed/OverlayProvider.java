/*
 * Supplies an OverlayView through its single get method.
 */
package unnamed;

public interface OverlayProvider {
    OverlayView get();
}
