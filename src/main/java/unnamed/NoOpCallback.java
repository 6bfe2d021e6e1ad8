/*
 * Stateless Callback with one shared instance, declaring no members itself.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
