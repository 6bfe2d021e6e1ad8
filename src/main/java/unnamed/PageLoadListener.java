/*
 * Receives the outcome of a page load as a success flag.
 */
package unnamed;

public interface PageLoadListener {
    void onPageLoaded(boolean success);
}
