/*
 * Holds either a success value with its ErrorInfo or an AppError. isSuccess checks only that error
 * is null, so failure(null) also counts as success. handled is the only mutable field.
 */
package unnamed;

public final class Result<T> {
    public final T value;
    public final ErrorInfo errorInfo;
    public final AppError error;
    public boolean handled = false;

    public Result(T value, ErrorInfo errorInfo) {
        this.value = value;
        this.errorInfo = errorInfo;
        this.error = null;
    }

    public Result(AppError error) {
        this.value = null;
        this.errorInfo = null;
        this.error = error;
    }

    public static <T> Result<T> success(T value, ErrorInfo errorInfo) {
        return new Result<>(value, errorInfo);
    }

    public static <T> Result<T> failure(AppError error) {
        return new Result<>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
