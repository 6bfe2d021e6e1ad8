/*
 * Callback for a custom click, given an asset value and its name.
 */
package unnamed;

import android.os.RemoteException;

public interface TextConfig {
    void onCustomClick(AssetValue asset, String assetName) throws RemoteException;
}
