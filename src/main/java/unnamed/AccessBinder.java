/*
 * Binder interface with three callbacks: setup done with a remote binder and a data bundle,
 * post-init done with an InitResult, and a numbered remote event with a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface AccessBinder extends IInterface {
    void onSetupComplete(int code, @RecentlyNonNull IBinder remote, @RecentlyNonNull Bundle data);
    void onPostInitComplete(int code, IBinder binder, InitResult initResult);
    void onRemoteEvent(int event, @RecentlyNonNull Bundle data);
}
