/*
 * Runnable that gives a COm4 value to the strictfp_ field of the zzbb host's final_ object, then
 * calls the host's while_ with that value's continue_() result. A RemoteException inside the try
 * is logged, not thrown.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.COm4;
import com.google.android.gms.internal.ads.ik;

final class LPT1 implements Runnable {
    private final zzbb break__2;
    private final COm4 new__2;

    LPT1(zzbb host, COm4 signal) {
        this.break__2 = host;
        this.new__2 = signal;
    }

    @Override
    public final void run() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If strictfp_ is null, both steps are skipped.
            if (break__2.final_.strictfp_ != null) {
                break__2.final_.strictfp_.instanceof__2(this.new__2);
                break__2.while_(this.new__2.continue_());
            }
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
