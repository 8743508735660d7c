/*
 * Holds the zzx passed to the constructor, which other code in this package can read.
 */
package com.google.android.gms.ads.internal;

public final class zzab {
    final zzx instanceof__2;

    public zzab(zzx owner) {
        this.instanceof__2 = owner;
    }
}
