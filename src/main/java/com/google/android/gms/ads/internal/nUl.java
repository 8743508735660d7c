/*
 * Runnable that first calls zzbv.zzld(), then zzl.zza with the owner's boolean_.final_.zzsp, the
 * stored AdOverlayInfoParcel and true.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzl;

final class nUl implements Runnable {
    private final Lpt2 break__2;
    private final AdOverlayInfoParcel new__2;

    nUl(Lpt2 owner, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.break__2 = owner;
        this.new__2 = adOverlayInfoParcel;
    }

    @Override
    public final void run() {
        zzbv.zzld();
        zzl.zza(this.break__2.boolean_.final_.zzsp, this.new__2, true);
    }
}
