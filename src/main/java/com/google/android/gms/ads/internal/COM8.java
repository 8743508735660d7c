/*
 * Runnable that passes one cON value to the abstract_ field of the zzp host's final_ object, then
 * feeds that value's continue_() result to the host's while_ method. Any RemoteException raised
 * inside the try is logged through ik.this__2 and not rethrown.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.cON;
import com.google.android.gms.internal.ads.ik;

final class COM8 implements Runnable {
    private final zzp break__2;
    private final cON new__2;

    COM8(zzp host, cON request) {
        this.break__2 = host;
        this.new__2 = request;
    }

    @Override
    public final void run() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A null abstract_ skips both calls, so while_ runs only after abstract_ has accepted
            // the value.
            if (break__2.final_.abstract_ != null) {
                break__2.final_.abstract_.instanceof__2(this.new__2);
                break__2.while_(this.new__2.continue_());
            }
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
