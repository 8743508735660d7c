/*
 * Runnable that, only when break__2.final_.abstract_ is set, passes the stored cON to
 * abstract_.instanceof__2 and then gives the item's continue_ value to break__2.while_; a
 * RemoteException skips the second step and goes to ik.this__2.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.cON;
import com.google.android.gms.internal.ads.ik;

final class PrN implements Runnable {
    private final zzbb break__2;
    private final cON new__2;

    PrN(zzbb manager, cON item) {
        this.break__2 = manager;
        this.new__2 = item;
    }

    @Override
    public final void run() {
        try {
            if (this.break__2.final_.abstract_ != null) {
                this.break__2.final_.abstract_.instanceof__2(this.new__2);
                this.break__2.while_(this.new__2.continue_());
            }
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
