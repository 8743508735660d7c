/*
 * Callable whose call result comes from zza on final_.break__2.instanceof__5(), applied to the
 * owner's final_.zzsp value.
 */
package com.google.android.gms.ads.internal;

import java.util.concurrent.Callable;

final class coM5 implements Callable {
    private final zzc instanceof__2;

    coM5(zzc owner) {
        this.instanceof__2 = owner;
    }

    @Override
    public final Object call() {
        return this.instanceof__2.final_.break__2.instanceof__5().zza(this.instanceof__2.final_.zzsp);
    }
}
