/*
 * AsyncTask that waits on a background thread for the future in the owner's this_ field, stores
 * the y60 result in const_, and returns the owner's h0() string. onPostExecute then runs on the
 * main thread and passes that string to final_.loadUrl, but only when final_ and the string are
 * both non-null.
 */
package com.google.android.gms.ads.internal;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.coM6;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.y60;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class cOm5 extends AsyncTask {
    private final zzbp instanceof__2;

    cOm5(zzbp owner) {
        this.instanceof__2 = owner;
    }

    private final String instanceof__2(Void... voidArr) {
        try {
            zzbp target = this.instanceof__2;
            zzbp source = this.instanceof__2;
            // The wait limit is the Long read from js0 under coM6.U0, in milliseconds.
            target.const_ = (y60) source.this_.get(((Long) js0.boolean_().instanceof__2(coM6.U0)).longValue(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A timeout, interruption or failed future goes to ik.break__3 and is not rethrown, so
            // h0 still runs with whatever const_ held before.
            ik.break__3("", e);
        }
        return this.instanceof__2.h0();
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return instanceof__2((Void[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str = (String) obj;
        if (this.instanceof__2.final_ != null && str != null) {
            this.instanceof__2.final_.loadUrl(str);
        }
    }
}
