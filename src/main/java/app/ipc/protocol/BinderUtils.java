/*
 * Runs a computation with the caller's binder identity, and only if that throws SecurityException,
 * runs it once more with the calling identity cleared, restoring the identity afterwards.
 */
package app.ipc.protocol;

import android.os.Binder;

public final class BinderUtils {
   public static <V> V callWithoutIdentity(Computation<V> callable) {
      try {
         return callable.compute();
      }
      catch (SecurityException e) {
         long originalIdentity = Binder.clearCallingIdentity();
         try {
            return callable.compute();
         }
         finally {
            Binder.restoreCallingIdentity(originalIdentity);
         }
      }
   }
}
