/*
 * Generic interface with type parameter T and no members of its own.
 */
package unnamed;

public interface ListenerHolder<T> {
}
