package unnamed;

/**
 * Receives a result code and a source object, and may throw CallbackException.
 */
public interface RemoteCallback {
    void onResult(int code, Object from) throws CallbackException;
}
