/*
 * Gives one shared ModuleProvider, usable as a ModuleFactory, through INSTANCE.
 */
package unnamed;

public final class ModuleProvider implements ModuleFactory {
    public static final ModuleProvider INSTANCE = new ModuleProvider();
}
