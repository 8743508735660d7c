/*
 * zzu handler that casts the event object to qp and passes it to zzh.new__7; an object that is not
 * a qp throws ClassCastException.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.qp;

import java.util.Map;

final class prn implements zzu {
    private final zzh instanceof__2;

    prn(zzh owner) {
        this.instanceof__2 = owner;
    }

    @Override
    public final void zza(Object obj, Map map) {
        this.instanceof__2.new__7((qp) obj);
    }
}
