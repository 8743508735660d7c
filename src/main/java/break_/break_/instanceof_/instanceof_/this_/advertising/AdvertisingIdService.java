/*
 * Binder interface for reading the advertising identifier and for reading or setting the
 * limit-ad-tracking flag.
 */
package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface{


    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setLimitAdTracking(boolean flag) throws RemoteException;

    String getAdvertisingId() throws RemoteException;

}
