/*
 * Interface with no declared methods, serving only as a type name.
 */
package unnamed;

public interface ContextOptions {
}
