/*
 * Runnable that takes the custom template id of its cOm1 and calls instanceof__2 with that same
 * cOm1 on the entry under that id in break__2.final_.extends_; a RemoteException is caught and
 * handed to ik.this__2.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.cOm1;
import com.google.android.gms.internal.ads.ik;

final class lpT6 implements Runnable {
    private final zzp break__2;
    private final cOm1 new__2;

    lpT6(zzp owner, cOm1 templateAd) {
        this.break__2 = owner;
        this.new__2 = templateAd;
    }

    @Override
    public final void run() {
        try {
            String customTemplateId = this.new__2.getCustomTemplateId();
            this.break__2.final_.extends_.get(customTemplateId).instanceof__2(this.new__2);
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
