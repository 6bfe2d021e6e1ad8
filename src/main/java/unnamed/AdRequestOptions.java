/*
 * Interface with no members; AdViewClient.setup receives one as its options.
 */
package unnamed;

public interface AdRequestOptions {
}
