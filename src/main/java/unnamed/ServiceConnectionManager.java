/*
 * Manages one bound-service connection for a ClientSettings and forwards its callbacks to the
 * ServiceConnections added to it. startBind sets state 3 and binds through the holder's connector.
 * On success it posts message 1 with the holder's timeout as a delay; on failure it returns to
 * state 2 and unbinds. The connect and disconnect callbacks run under the holder's lock; they
 * cancel that message, store the binder and component, notify every added connection and set state
 * 1 or 2. unbind cancels the message, unbinds and resets bound and state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public final class ServiceConnectionManager implements ServiceConnection, BindingCallbacks {
    public final ConnectionHolder contextHolder;
    /**
     * hasConnection and removeConnection look up keys; the service callbacks go to the values.
     */
    public final Map<ServiceConnection, ServiceConnection> connections;
    public final ClientSettings clientSettings;
    /**
     * Starts at 2; startBind sets 3, a connect callback sets 1, and a failed bind, a disconnect or
     * unbind set 2.
     */
    public int state;

    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ServiceConnectionManager(final ConnectionHolder holder, final ClientSettings clientSettings) {
        this.contextHolder = holder;
        this.clientSettings = clientSettings;
        this.connections = new HashMap<ServiceConnection, ServiceConnection>();
        this.state = 2;
        // Registered with the holder so that its bind timeout (message 1) reaches this manager
        holder.managers.put(clientSettings, this);
    }

    /**
     * Adding the same key again replaces its value.
     */
    public final void addConnection(final ServiceConnection key, final ServiceConnection value, final String serviceAction) {
        connections.put(key, value);
    }

    public final void removeConnection(final ServiceConnection key, final String serviceAction) {
        connections.remove(key);
    }

    public final boolean isBound() {
        return bound;
    }

    public final boolean hasConnection(final ServiceConnection key) {
        return connections.containsKey(key);
    }

    public final int getState() {
        return state;
    }

    public final void startBind(final String serviceAction) {
        this.state = 3;
        bound = ConnectionHolder.getConnector(contextHolder)
                .bindService(ConnectionHolder.getContext(contextHolder),
                        serviceAction,
                        clientSettings.buildIntent(ConnectionHolder.getContext(contextHolder)),
                        this,
                        clientSettings.getFlags());
        if (bound) {
            // Message 1 tagged with clientSettings is the bind timeout; the connect and disconnect
            // callbacks and unbind remove it by the same what and object.
            final Message message = ConnectionHolder.getHandler(contextHolder).obtainMessage(1, clientSettings);
            // Send message delayed
            ConnectionHolder.getHandler(contextHolder).sendMessageDelayed(message, ConnectionHolder.getTimeout(contextHolder));
        } else {
            // A failed bind still calls unbindService; the IllegalArgumentException that Android
            // throws for a connection it does not know is ignored.
            state = 2;
            try {
                ConnectionHolder.getConnector(contextHolder).unbindService(ConnectionHolder.getContext(contextHolder), this);
            } catch (IllegalArgumentException ex) {
                // Ignore
            }
        }
    }

    public final void unbind(final String serviceAction) {
        // The pending timeout is removed first so it cannot fire for a connection that has already
        // been released.
        ConnectionHolder.getHandler(contextHolder).removeMessages(1, clientSettings);
        ConnectionHolder.getConnector(contextHolder).unbindService(ConnectionHolder.getContext(contextHolder), this);
        bound = false;
        state = 2;
    }

    public final boolean isEmpty() {
        return connections.isEmpty();
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    @Override
    public final void onServiceConnected(final ComponentName component, final IBinder binder) {
        synchronized (ConnectionHolder.getLock(contextHolder)) {
            ConnectionHolder.getHandler(contextHolder).removeMessages(1, clientSettings);
            this.binder = binder;
            this.componentName = component;
            // Each added connection gets the same component and binder; state becomes 1 only after
            // all of them have been told.
            for (final ServiceConnection connection : connections.values()) {
                connection.onServiceConnected(component, binder);
            }
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName component) {
        synchronized (ConnectionHolder.getLock(contextHolder)) {
            ConnectionHolder.getHandler(contextHolder).removeMessages(1, clientSettings);
            // The binder is dropped, but componentName keeps the disconnected component.
            binder = null;
            this.componentName = component;
            for (final ServiceConnection connection : connections.values()) {
                connection.onServiceDisconnected(component);
            }
            state = 2;
        }
    }
}
