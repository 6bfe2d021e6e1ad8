/*
 * Interface with no members; AdViewClient.setup takes one as its last argument.
 */
package unnamed;

public interface AdConfig {
}
