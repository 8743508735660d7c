/*
 * Runnable that calls the owner's break__3 with the owner's own final_.zzbsu value.
 */
package com.google.android.gms.ads.internal;

final class lpT4 implements Runnable {
    private final zzx new__2;

    lpT4(zzx owner) {
        this.new__2 = owner;
    }

    @Override
    public final void run() {
        this.new__2.break__3(this.new__2.final_.zzbsu);
    }
}
