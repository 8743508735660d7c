/*
 * Runnable that wraps the held hg in a new gg, with its other seven constructor arguments null,
 * and hands it to the host's zzb.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.hg;

final class Com2 implements Runnable {
    private final zzbb new__2;
    private final hg break__2;

    Com2(zzbb host, hg response) {
        this.new__2 = host;
        this.break__2 = response;
    }

    @Override
    public final void run() {
        // The zzbb host is assigned to a zzc variable, so zzbb is a zzc subtype.
        zzc adHost = this.new__2;
        hg response = this.break__2;
        adHost.zzb(new gg(response, null, null, null, null, null, null, null));
    }
}
