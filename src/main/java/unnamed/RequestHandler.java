package unnamed;

public interface RequestHandler<T> {
    boolean shouldHandle(HandlerRequest request, RequestParams params);

    FutureResult<T> handle(HandlerRequest request, RequestParams params);
}
