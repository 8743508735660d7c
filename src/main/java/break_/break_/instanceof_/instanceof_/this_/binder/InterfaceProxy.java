/*
 * Base for binder client proxies: requests made by newRequestParcel carry the interface token
 * first, and transactAndRead returns a reply that the caller owns and must recycle.
 */
package break_.break_.instanceof_.instanceof_.this_.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected InterfaceProxy(IBinder binder, String interfaceDescriptor) {
        this.remote = binder;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel transactAndRead(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            // Any exception the remote side wrote into the reply is rethrown here, before the
            // caller reads results.
            reply.readException();
            return reply;
        }catch(RemoteException | RuntimeException e) {
            // The reply is recycled only on failure; on success it passes to the caller.
            reply.recycle();
            throw e;
        }finally {
            // The request parcel is always released, so callers must not reuse it.
            data.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }
}
