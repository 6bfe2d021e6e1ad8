/*
 * Keeps a fixed RequestRunner, listeners keyed by path, and the request and response parameters,
 * which setParams replaces together. A second listener for the same path overwrites the first,
 * since they share one HashMap key.
 */
package unnamed;

import java.util.HashMap;

public final class RequestHolder {
    public final RequestRunner runner;
    public final HashMap<String, EventHandler<?>> listeners = new HashMap<>();
    public RequestParams requestParams;
    public ResponseParams responseParams;

    public RequestHolder(RequestRunner runner) {
        this.runner = runner;
    }

    public void addListener(String path, EventHandler<?> handler) {
        listeners.put(path, handler);
    }

    public static RequestRunner getRunner(RequestHolder holder) {
        return holder.runner;
    }

    public void setParams(RequestParams requestParams, ResponseParams responseParams) {
        this.requestParams = requestParams;
        this.responseParams = responseParams;
    }
}
