/*
 * Holds a single int request code, fixed at construction.
 */
package unnamed;

public final class RemoteLoadCallback {
    public final int requestCode;

    public RemoteLoadCallback(int requestCode) {
        this.requestCode = requestCode;
    }
}
