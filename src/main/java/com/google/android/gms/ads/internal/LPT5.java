/*
 * Callable that builds an x60 from two zzbp fields, new__2.new__2 and boolean_, with a fixed false
 * third argument, and returns it wrapped in a new y60.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.y60;

import java.util.concurrent.Callable;

final class LPT5 implements Callable {
    private final zzbp instanceof__2;

    LPT5(zzbp host) {
        this.instanceof__2 = host;
    }

    @Override
    public final Object call() {
        x60 info = x60.instanceof__2(instanceof__2.new__2.new__2, instanceof__2.boolean_, false);
        return new y60(info);
    }
}
