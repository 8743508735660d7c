/*
 * Callback of type cr that holds a gg and a Runnable, and when its instanceof__2 fires, passes the
 * Runnable to jh.instanceof__18.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.jh;

final class COM3 implements cr {
    private final gg instanceof__2;
    private final Runnable new__2;

    COM3(gg state, Runnable callback) {
        this.instanceof__2 = state;
        this.new__2 = callback;
    }

    @Override
    public final void instanceof__2() {
        gg state = this.instanceof__2;
        Runnable callback = this.new__2;
        // The Runnable is handed to jh only while the gg's super_ flag is false. A set flag drops
        // it silently.
        if (!state.super_) {
            jh.instanceof__18(callback);
        }
    }
}
