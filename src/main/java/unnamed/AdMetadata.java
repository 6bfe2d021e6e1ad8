/*
 * Interface with no members; AdViewClient.setup takes one among its arguments.
 */
package unnamed;

public interface AdMetadata {
}
