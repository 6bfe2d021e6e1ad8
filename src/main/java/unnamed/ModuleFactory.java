/*
 * Declares a memberless interface; implementers take on no methods from it.
 */
package unnamed;

public interface ModuleFactory {
}
