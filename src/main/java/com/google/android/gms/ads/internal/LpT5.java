/*
 * zzu handler for a qp source that picks one of two mappers and either reports a click through it
 * or calls zzas.instanceof__7. The l4 mapper is used when present. The o4 mapper is used only when
 * l4 is null. For the chosen mapper, k() returning false sends the source's view, wrapped by
 * COn.instanceof__5, to the mapper's new__2 and then calls onAdClicked on the zzab host's
 * instanceof__2 field. k() returning true calls zzas.instanceof__7 on the source instead.
 * RemoteException is logged.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.l4;
import com.google.android.gms.internal.ads.o4;
import com.google.android.gms.internal.ads.qp;

import java.util.Map;

final class LpT5 implements zzu {
    private final l4 instanceof__2;
    private final o4 break__2;
    private final zzab new__2;

    LpT5(l4 mapper, zzab host, o4 fallbackMapper) {
        this.instanceof__2 = mapper;
        this.new__2 = host;
        this.break__2 = fallbackMapper;
    }

    @Override
    public final void zza(Object source, Map params) {
        // The source must be a qp; any other object throws ClassCastException. The params map is
        // not read.
        qp ad = (qp) source;
        View view = ad.getView();
        // A null view skips every branch, so neither mapper nor zzas is called.
        if (view != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // When l4 is set, o4 is never consulted, whatever l4's k() returns.
                if (this.instanceof__2 != null) {
                    if (!this.instanceof__2.k()) {
                        this.instanceof__2.new__2(break_.break_.instanceof_.instanceof_.break_.COn.instanceof__5(view));
                        // onAdClicked runs only after new__2 returns normally. If new__2 throws
                        // RemoteException, the click goes unreported and only the log line
                        // remains.
                        this.new__2.instanceof__2.onAdClicked();
                    } else {
                        zzas.instanceof__7(ad);
                    }
                } else if (this.break__2 != null) {
                    if (!this.break__2.k()) {
                        this.break__2.new__2(break_.break_.instanceof_.instanceof_.break_.COn.instanceof__5(view));
                        this.new__2.instanceof__2.onAdClicked();
                    } else {
                        zzas.instanceof__7(ad);
                    }
                }
            } catch (RemoteException e) {
                ik.break__3("Unable to call handleClick on mapper", e);
            }
        }
    }
}
