/*
 * Click listener that first records a click on the zzw host, then calls break__2 on the rf held in
 * the lPt6 object's break__2 field when that field is set.
 */
package com.google.android.gms.ads.internal;

import android.view.View;

import com.google.android.gms.internal.ads.rf;

final class Lpt5 implements View.OnClickListener {
    private final lPt6 break__2;
    private final zzw new__2;

    Lpt5(lPt6 clickable, zzw host) {
        this.break__2 = clickable;
        this.new__2 = host;
    }

    @Override
    public final void onClick(View view) {
        this.new__2.recordClick();
        // The rf is read at click time, so a value set or cleared after construction is honoured.
        rf listener = this.break__2.break__2;
        if (listener != null) {
            listener.break__2();
        }
    }
}
