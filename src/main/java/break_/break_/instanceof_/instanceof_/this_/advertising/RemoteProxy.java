/*
 * Base for binder client proxies: newRequestParcel starts each request with the interface token,
 * and transactAndRead sends it and returns the reply, which the caller must recycle.
 */
package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface{

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String interfaceDescriptor){
        this.remote = binder;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder(){
        return this.remote;
    }

    protected final Parcel newRequestParcel(){
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final  Parcel transactAndRead(int transactionCode, Parcel data) throws RemoteException{
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            // readException throws if the remote side wrote an exception into the reply, so errors
            // surface before the caller reads any result.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            throw e;
        }finally {
            data.recycle();
        }
    }

}
