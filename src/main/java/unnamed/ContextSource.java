/*
 * Generic supplier interface whose single get() returns a value of type T.
 */
package unnamed;

public interface ContextSource<T> {
    T get();
}
