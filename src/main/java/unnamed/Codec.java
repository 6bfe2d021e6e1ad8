/*
 * Interface with one no-argument get() that returns an untyped Object.
 */
package unnamed;

public interface Codec {
    Object get();
}
