/*
 * Builder contract: build returns the finished value of type T.
 */
package unnamed;

public interface TypedBuilder<T> {
    T build();
}
