/*
 * Interface with no members; it names a type only.
 */
package unnamed;

public interface DetailsKey {
}
