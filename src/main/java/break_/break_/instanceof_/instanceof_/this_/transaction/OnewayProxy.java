/*
 * Binder client base for calls whose reply carries no result: transactOneway sends a request built
 * by newRequestParcel, waits for the reply, rethrows any remote exception, and recycles both
 * parcels itself.
 */
package break_.break_.instanceof_.instanceof_.this_.transaction;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class OnewayProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected OnewayProxy(IBinder binder, String interfaceDescriptor) {
        this.remote = binder;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final void transactOneway(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking call that waits for the remote side to finish.
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are released on every path, so callers must not use data afterwards.
            data.recycle();
            reply.recycle();
        }
    }
}
