/*
 * Keeps one shared ClientRegistry, made at class load and returned by getRegistry.
 */
package unnamed;

public final class InstanceHolder {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public static ClientRegistry getRegistry() {
        return INSTANCE;
    }
}
