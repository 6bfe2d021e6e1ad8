/*
 * Callback interface with two no-argument notifications, one for connecting and one for
 * disconnecting.
 */
package unnamed;

public interface ConnectionListener {
    void notifyConnected();

    void notifyDisconnected();
}
