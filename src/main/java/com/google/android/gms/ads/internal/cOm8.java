/*
 * Runnable, built through the static factory instanceof__2, that calls pause on the given zzbl
 * when run.
 */
package com.google.android.gms.ads.internal;

final class cOm8 implements Runnable {
    private final zzbl new__2;

    private cOm8(zzbl target) {
        this.new__2 = target;
    }

    static Runnable instanceof__2(zzbl target) {
        return new cOm8(target);
    }

    @Override
    public final void run() {
        this.new__2.pause();
    }
}
