/*
 * Touch listener that records a click on the zzw owner for every touch, then calls break__2 on the
 * holder's rf tracker if there is one; it returns false, so the event is not consumed.
 */
package com.google.android.gms.ads.internal;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.rf;

final class com2 implements View.OnTouchListener {
    private final lPt6 break__2;
    private final zzw new__2;

    com2(lPt6 holder, zzw owner) {
        this.break__2 = holder;
        this.new__2 = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.new__2.recordClick();
        rf tracker = this.break__2.break__2;
        if (tracker != null) {
            tracker.break__2();
        }
        return false;
    }
}
