/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.u60, ad signals): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface u60 {
    String zza(Context context);

    String zza(Context context, String s, View view);

    String zza(Context context, String s, View view, Activity activity);

    void zza(MotionEvent motionEvent);

    void zza(int a, int b, int c);

    void zzb(View view);
}
