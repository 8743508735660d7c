/*
 * br callback that builds a vm0 from the zzal host's final_.zzsp and the view of the gg's new__2,
 * then calls instanceof__7 on that vm0 with the same new__2 object.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.vm0;

final class LpT3 implements br {
    private final zzal instanceof__2;
    private final gg new__2;

    LpT3(zzal host, gg response) {
        this.instanceof__2 = host;
        this.new__2 = response;
    }

    @Override
    public final void instanceof__2() {
        zza adHost = this.instanceof__2;
        gg response = this.new__2;
        new vm0(adHost.final_.zzsp, response.new__2.getView()).instanceof__7(response.new__2);
    }
}
