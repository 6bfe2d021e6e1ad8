/*
 * Empty interface declaring no methods; it serves as a type only.
 */
package unnamed;

public interface ConfigComponent {
}
