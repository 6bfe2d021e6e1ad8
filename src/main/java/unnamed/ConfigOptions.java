/*
 * Interface declaring no methods, so it names a type and nothing more.
 */
package unnamed;

public interface ConfigOptions {
}
