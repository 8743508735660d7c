/*
 * Runnable that holds zzah's if_ lock, then calls instanceof__2 with the request when h0 is true
 * and otherwise instanceof__3 with the request and 1, so the check and the call happen inside one
 * critical section.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qr0;

final class lPT5 implements Runnable {
    private final qr0 new__2;
    private final zzah break__2;

    lPT5(zzah owner, qr0 request) {
        this.break__2 = owner;
        this.new__2 = request;
    }

    @Override
    public final void run() {
        synchronized (this.break__2.if_) {
            if (this.break__2.h0()) {
                this.break__2.instanceof__2(this.new__2);
            } else {
                this.break__2.instanceof__3(this.new__2, 1);
            }
        }
    }
}
