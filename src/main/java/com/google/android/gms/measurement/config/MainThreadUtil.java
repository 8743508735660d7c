/*
 * Reports whether the calling thread runs the main Looper. A thread without a Looper gets null
 * from myLooper and so reports false. The constructor ignores its context.
 */
package com.google.android.gms.measurement.config;

import android.content.Context;
import android.os.Looper;

public final class MainThreadUtil {
   MainThreadUtil(Context context) {
   }

   public static boolean isMainThread() {
      boolean result;
      if(Looper.myLooper() == Looper.getMainLooper()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
