/*
 * One remote call that returns an id string and may fail with RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteAdService {
    String getId() throws RemoteException;
}
