/*
 * IOException subtype whose constructor takes an integer error code.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeIOException extends IOException {
    public ErrorCodeIOException(int errorCode) {
    }
}
