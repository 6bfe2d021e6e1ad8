package unnamed;

public final class AdResponseHandler {
    public final RemoteAdClient client;

    public AdResponseHandler(RemoteAdClient client) {
        this.client = client;
    }

    // The connector calls this once the remote service is bound.
    public void onServiceReady(RemoteAdService service) {
        RemoteAdClient.setRemoteService(client, service);
    }
}
