package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds and unbinds services through the context; the name only labels the call.
 */
public class ServiceBinder {
    public boolean bindService(Context context, String name, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
