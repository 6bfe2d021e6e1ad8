/*
 * A client-side binder proxy for one interface descriptor. Callers first get a request parcel
 * already stamped with the descriptor, then write their arguments, then send it with
 * transactAndRecycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    
    @Override
    public final IBinder asBinder() {
        return binder;
    }
    
    public final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        // The interface token lets the receiving side check that the call is meant for this
        // descriptor.
        request.writeInterfaceToken(descriptor);
        return request;
    }
    
    public final void transactAndRecycle(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking two-way call.
            binder.transact(code, request, reply, 0);
            // readException rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure, so callers must not touch the request
            // after passing it in.
            request.recycle();
            reply.recycle();
        }
    }
    
    public RemoteInterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
