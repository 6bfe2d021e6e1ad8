package unnamed;

import java.util.ArrayList;

/**
 * Keeps the callback proxies that still wait for delivery; a proxy removes itself once delivered.
 */
public class ClientManager {
    public final ArrayList<CallbackProxy<?>> callbackProxies = new ArrayList<>();

    public static ArrayList<CallbackProxy<?>> getCallbackProxies(ClientManager manager) {
        return manager.callbackProxies;
    }
}
