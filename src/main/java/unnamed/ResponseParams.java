/*
 * Declares no members; RequestHolder uses it only as a field type.
 */
package unnamed;

public interface ResponseParams {
}
