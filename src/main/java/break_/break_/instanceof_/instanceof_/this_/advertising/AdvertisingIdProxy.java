/*
 * Client side of the advertising-identifier binder interface: each call builds a request parcel
 * headed by the interface token, sends one transaction code through RemoteProxy, decodes the reply
 * and recycles it.
 */
package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {

    AdvertisingIdProxy(IBinder remote){
        super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        boolean res = false;
        // transactAndRead recycles the request parcel, so data must not be used after this call.
        Parcel reply = transactAndRead(6, data);
        res = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return res;
    }

    @Override
    public final boolean setLimitAdTracking(boolean enable) throws RemoteException{
        boolean res = false;
        Parcel data = newRequestParcel();
        // The flag travels as an int, 1 or 0, written by ParcelUtils.
        ParcelUtils.writeBoolean(data, enable);
        Parcel reply = transactAndRead(2, data);
        res = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return res;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException{
        String res = null;
        Parcel data = newRequestParcel();
        Parcel reply = transactAndRead(1, data);
        res = reply.readString();
        // The reply is read fully before it is recycled and handed back to the pool.
        reply.recycle();
        return res;
    }

}
