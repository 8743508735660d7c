/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzbw, an ad manager's state): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.u60;

import support.util.SimpleArrayMap;

public class zzbw {
    public Context zzsp;
    public boolean while_;
    public gg zzbsu;
    public nk zzbsp;
    public SignalProvider break__2;
    public Listener abstract_;
    public Listener implements_;
    public Listener strictfp_;
    public Listener super_;
    public SimpleArrayMap<String, Listener> extends_ = new SimpleArrayMap<>();

    public interface Listener {
        void instanceof__2(Object ad) throws RemoteException;
    }

    public interface SignalProvider {
        u60 instanceof__5();
    }
}
