/*
 * Runnable that, only when break__2.final_.strictfp_ is set, passes the stored COm4 to
 * strictfp_.instanceof__2 and then gives its continue_ value to break__2.while_; a RemoteException
 * skips the second step and goes to ik.this__2.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.COm4;
import com.google.android.gms.internal.ads.ik;

final class cOn implements Runnable {
    private final zzp break__2;
    private final COm4 new__2;

    cOn(zzp owner, COm4 item) {
        this.break__2 = owner;
        this.new__2 = item;
    }

    @Override
    public final void run() {
        try {
            if (this.break__2.final_.strictfp_ != null) {
                this.break__2.final_.strictfp_.instanceof__2(this.new__2);
                this.break__2.while_(this.new__2.continue_());
            }
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
