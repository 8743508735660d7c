/*
 * Turns a raw IBinder into a ServiceCallback. A binder that already carries a local
 * ServiceCallback for the named interface is returned directly; any other binder is wrapped in an
 * AppMeasurementProxy. A null binder gives null.
 */
package app.ipc.protocol;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MeasurementServiceBase extends GeneratedMessageBase implements ServiceCallback {


   public static ServiceCallback asInterface(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      }

      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
      if (queryLocalInterface instanceof ServiceCallback) {
         return (ServiceCallback) queryLocalInterface;
      }

      return new AppMeasurementProxy(iBinder);
   }

   protected MeasurementServiceBase() {
      super(null);
   }

}
