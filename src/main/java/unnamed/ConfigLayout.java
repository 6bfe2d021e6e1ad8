/*
 * Empty interface with no methods, used only as a type marker.
 */
package unnamed;

public interface ConfigLayout {
}
