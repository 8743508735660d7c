/*
 * Turns a raw IBinder into an AdvertisingIdService: an object in the same process, registered
 * under the interface descriptor, is returned directly, any other binder is wrapped in an
 * AdvertisingIdProxy, and null input gives null.
 */
package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdService {

    public static AdvertisingIdService asInterface(IBinder obj){
        AdvertisingIdService res = null;
        if (obj != null){
            IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (queryLocalInterface instanceof AdvertisingIdService) {
                res = (AdvertisingIdService) queryLocalInterface;
            }else{
                res = new AdvertisingIdProxy(obj);
            }
        }
        return res;
    }

}
