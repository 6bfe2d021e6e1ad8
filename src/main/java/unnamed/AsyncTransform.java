package unnamed;

public interface AsyncTransform<I, O> {
    FutureResult<O> apply(I input) throws Exception;
}
