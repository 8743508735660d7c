/*
 * Runnable that passes its stored lpT6 item to new__2.final_.super_.instanceof__2, and does
 * nothing when super_ is null; a RemoteException from that call is caught and handed to
 * ik.this__2, so it never escapes run.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ik;

final class NUL implements Runnable {
    private final zzbb new__2;
    private final com.google.android.gms.internal.ads.lpT6 break__2;

    NUL(zzbb manager, com.google.android.gms.internal.ads.lpT6 item) {
        this.new__2 = manager;
        this.break__2 = item;
    }

    @Override
    public final void run() {
        try {
            if (this.new__2.final_.super_ != null) {
                this.new__2.final_.super_.instanceof__2(this.break__2);
            }
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
