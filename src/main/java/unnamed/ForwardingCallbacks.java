/*
 * Relays onConnected and onDisconnected to notifyConnected and notifyDisconnected on whatever
 * listener ClientHolder.getListener returns for the held holder at each event.
 */
package unnamed;

public final class ForwardingCallbacks implements LifecycleCallbacks {
    public final ClientHolder holder;

    public ForwardingCallbacks(ClientHolder clientHolder) {
        this.holder = clientHolder;
    }

    @Override
    public final void onConnected() {
        ClientHolder.getListener(this.holder).notifyConnected();
    }

    @Override
    public final void onDisconnected() {
        ClientHolder.getListener(this.holder).notifyDisconnected();
    }
}
