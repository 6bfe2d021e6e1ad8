/*
 * Declares a single callback, applyExtras, that acts on whatever object it is given.
 */
package unnamed;

public interface ExtrasApplier {
    void applyExtras(Object into);
}
