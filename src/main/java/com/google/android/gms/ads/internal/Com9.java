/*
 * Runnable that calls resume() on a zzbl. The constructor is private, so instances come only from
 * the static instanceof__2 factory.
 */
package com.google.android.gms.ads.internal;

final class Com9 implements Runnable {
    private final zzbl new__2;

    private Com9(zzbl host) {
        this.new__2 = host;
    }

    static Runnable instanceof__2(zzbl host) {
        return new Com9(host);
    }

    @Override
    public final void run() {
        this.new__2.resume();
    }
}
