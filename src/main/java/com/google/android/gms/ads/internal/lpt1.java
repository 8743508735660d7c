/*
 * ip0 that copies two values from the stored hg into the dr0 it is given: instanceof__2.int_ into
 * this_, and new__2.long_ into abstract_.goto_.break__2.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.ip0;

final class lpt1 implements ip0 {
    private final hg instanceof__2;

    lpt1(zza owner, hg response) {
        this.instanceof__2 = response;
    }

    @Override
    public final void instanceof__2(dr0 target) {
        target.this_ = this.instanceof__2.instanceof__2.int_;
        target.abstract_.goto_.break__2 = this.instanceof__2.new__2.long_;
    }
}
