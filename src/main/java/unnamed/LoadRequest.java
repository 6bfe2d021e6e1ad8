/*
 * Groups a HandlerRequest, its RequestParams and one extra object of any type in final fields.
 */
package unnamed;

public final class LoadRequest {
    public final HandlerRequest request;
    public final RequestParams params;
    public final Object extra;

    public LoadRequest(HandlerRequest request, RequestParams params, Object extra) {
        this.request = request;
        this.params = params;
        this.extra = extra;
    }
}
