/*
 * Runnable that calls zzah.instanceof__3 with the stored qr0 request and int while it holds the
 * owner's if_ lock, so the call cannot overlap other code that locks if_.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qr0;

final class coM1 implements Runnable {
    private final int break__2;
    private final zzah this_;
    private final qr0 new__2;

    coM1(zzah owner, qr0 request, int i) {
        this.this_ = owner;
        this.new__2 = request;
        this.break__2 = i;
    }

    @Override
    public final void run() {
        synchronized (this.this_.if_) {
            this.this_.instanceof__3(this.new__2, this.break__2);
        }
    }
}
