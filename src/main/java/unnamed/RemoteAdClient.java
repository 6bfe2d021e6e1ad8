/*
 * Holds a connector, a service name and the remote service currently in use. Every access to that
 * service runs under the client's own monitor, including the static setter. loadAd clears the
 * current service and starts a new load through the connector, with callbacks that receive the
 * request code and the client.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteAdClient {
    public final ServiceConnector<AdResponse> connector;

    public final String serviceName;

    public RemoteAdService remoteService;

    public static void setRemoteService(RemoteAdClient client, RemoteAdService remoteService) {
        synchronized (client) {
            client.remoteService = remoteService;
        }
    }

    /**
     * Returns null when no service is set, or when the remote call fails with RemoteException,
     * which is logged instead of thrown.
     */
    public synchronized String getRemoteId() {
        try {
            return remoteService != null ? remoteService.getId() : null;
        } catch (RemoteException exception) {
            AdLog.error("#007 Could not call remote method.", exception);
            return null;
        }
    }

    public synchronized void loadAd(final AdRequest adRequest, int requestCode) {
        remoteService = null;
        connector.load(adRequest, serviceName, new RemoteLoadCallback(requestCode),
                new AdResponseHandler(this));
    }

    public synchronized boolean isReady() {
        return connector.isReady();
    }

    public synchronized String getRemoteToken() {
        try {
            return remoteService != null ? remoteService.getId() : null;
        } catch (RemoteException exception) {
            AdLog.error("#007 Could not call remote method.", exception);
            return null;
        }
    }

    /**
     * Creates a client for the given connector and service name.
     */
    public RemoteAdClient(ServiceConnector<AdResponse> connector, String serviceName) {
        this.connector = connector;
        this.serviceName = serviceName;
    }
}
