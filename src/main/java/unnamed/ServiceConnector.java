/*
 * A generic contract for loading a request under a service name with callbacks, and for reporting
 * whether it is ready.
 */
package unnamed;

public interface ServiceConnector<T> {
    void load(AdRequest request, String serviceName, RemoteLoadCallback callback, AdResponseHandler handler);

    boolean isReady();
}
