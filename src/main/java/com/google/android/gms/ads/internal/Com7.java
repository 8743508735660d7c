/*
 * Touch listener that forwards each MotionEvent to the zzbp's const_ field whenever that field is
 * set.
 */
package com.google.android.gms.ads.internal;

import android.view.MotionEvent;
import android.view.View;

final class Com7 implements View.OnTouchListener {
    private final zzbp new__2;

    Com7(zzbp listener) {
        this.new__2 = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.new__2.const_ != null) {
            this.new__2.const_.instanceof__6(event);
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
