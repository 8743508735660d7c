/*
 * Runnable that wraps the stored hg response in a new gg, with the other seven arguments null, and
 * passes it to zzh.zzb.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.hg;

final class lpT5 implements Runnable {
    private final zzh break__2;
    private final hg new__2;

    lpT5(zzh owner, hg response) {
        this.break__2 = owner;
        this.new__2 = response;
    }

    @Override
    public final void run() {
        this.break__2.zzb(new gg(this.new__2, null, null, null, null, null, null, null));
    }
}
