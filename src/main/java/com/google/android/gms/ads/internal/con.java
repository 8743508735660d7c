/*
 * Runnable that looks up the entry under the stored string in zzbb.final_.extends_ and passes it
 * the gg result's void_ field cast to pRn; only RemoteException is caught, so a void_ that is not
 * a pRn throws ClassCastException out of run.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.pRn;

final class con implements Runnable {
    private final zzbb this_;
    private final String new__2;
    private final gg break__2;

    con(zzbb manager, String str, gg result) {
        this.this_ = manager;
        this.new__2 = str;
        this.break__2 = result;
    }

    @Override
    public final void run() {
        try {
            this.this_.final_.extends_.get(this.new__2).instanceof__2((pRn) this.break__2.void_);
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
