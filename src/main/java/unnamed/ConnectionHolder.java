package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

/**
 * Shared state of the service connections: context, binder, lock, and the handler that ends a bind
 * which has not connected within the timeout (message 1, keyed by the ClientSettings).
 */
public class ConnectionHolder implements Handler.Callback {
    public final Context context;
    public final ServiceBinder connector = new ServiceBinder();
    public final Object lock = new Object();
    public final long timeout;
    public final Handler handler;
    public final HashMap<ClientSettings, ServiceConnectionManager> managers = new HashMap<>();

    public ConnectionHolder(Context context, Looper looper, long timeout) {
        this.context = context;
        this.timeout = timeout;
        this.handler = new Handler(looper, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        synchronized (lock) {
            ServiceConnectionManager manager = managers.get((ClientSettings) message.obj);
            // Still binding (state 3): report the service as disconnected
            if (manager != null && manager.getState() == 3) {
                manager.onServiceDisconnected(manager.getComponentName());
            }
        }
        return true;
    }

    public static ServiceBinder getConnector(ConnectionHolder holder) {
        return holder.connector;
    }

    public static Context getContext(ConnectionHolder holder) {
        return holder.context;
    }

    public static Handler getHandler(ConnectionHolder holder) {
        return holder.handler;
    }

    public static long getTimeout(ConnectionHolder holder) {
        return holder.timeout;
    }

    public static Object getLock(ConnectionHolder holder) {
        return holder.lock;
    }
}
