/*
 * Runnable that first calls zzbl.access$100 with false. Then, if the weakly held zza still exists,
 * it either reruns zzb with the zzbl's stored qr0 when instanceof__7 accepts that qr0, or logs and
 * passes the qr0 to the zza's goto_.zzg.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.qr0;

import java.lang.ref.WeakReference;

final class LPT4 implements Runnable {
    private final zzbl break__2;
    private final WeakReference new__2;

    LPT4(zzbl host, WeakReference adReference) {
        this.break__2 = host;
        this.new__2 = adReference;
    }

    @Override
    public final void run() {
        // This call runs even when the zza has already been collected.
        zzbl.access$100(this.break__2, false);
        // get() returns null once the zza is garbage-collected, and then the method ends here.
        zza ad = (zza) this.new__2.get();
        if (ad != null) {
            // The same qr0 object is used for the instanceof__7 check and for whichever branch
            // follows.
            qr0 request = break__2.break__2;
            if (ad.instanceof__7(request)) {
                ad.zzb(request);
            } else {
                ik.break__2("Ad is not visible. Not refreshing ad.");
                ad.goto_.zzg(request);
            }
        }
    }
}
