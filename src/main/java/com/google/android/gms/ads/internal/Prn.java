/*
 * br callback that, when its instanceof__2 fires, forwards the new__2 field of the stored gg
 * result to instanceof__7 on the stored vm0 target.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.vm0;

final class Prn implements br {
    private final vm0 instanceof__2;
    private final gg new__2;

    Prn(vm0 target, gg result) {
        this.instanceof__2 = target;
        this.new__2 = result;
    }

    @Override
    public final void instanceof__2() {
        this.instanceof__2.instanceof__7(this.new__2.new__2);
    }
}
