package unnamed;

/**
 * Holds a ConnectionListener, which the static getListener reads back from any given holder.
 */
public class ClientHolder {
    public ConnectionListener listener;

    public ClientHolder(ConnectionListener listener) {
        this.listener = listener;
    }

    public static ConnectionListener getListener(ClientHolder holder) {
        return holder.listener;
    }
}
