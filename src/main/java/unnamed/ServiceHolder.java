/*
 * A contract with a single method that creates an untyped object.
 */
package unnamed;

public interface ServiceHolder {
    Object create();
}
