/*
 * Runnable that builds a gg from the holder's new__2 with seven null arguments and passes it to
 * boolean_.zzb.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;

final class lPT1 implements Runnable {
    private final lPt6 new__2;

    lPT1(lPt6 holder) {
        this.new__2 = holder;
    }

    @Override
    public final void run() {
        this.new__2.boolean_.zzb(new gg(this.new__2.new__2, null, null, null, null, null, null, null));
    }
}
