/*
 * Two callbacks, one for a connection being made and one for its loss.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onConnected();

    void onDisconnected();
}
