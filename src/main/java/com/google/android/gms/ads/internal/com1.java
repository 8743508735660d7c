/*
 * Runnable that delivers one item of a list to the first callback in zzbb.final_ that can take it.
 * The branches run in order: a COm4 goes to abstract_, after mapping through zzbb.instanceof__11,
 * and otherwise to strictfp_. A COM3 goes to abstract_, mapped the same way, and otherwise to
 * implements_. Before delivery zzbb.boolean_ is set, and after it while_ receives the continue_
 * value of the object that was delivered.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.COm4;
import com.google.android.gms.internal.ads.cOM3;
import com.google.android.gms.internal.ads.cON;
import com.google.android.gms.internal.ads.ik;

import java.util.List;

final class com1 implements Runnable {
    private final zzbb boolean_;
    private final int break__2;
    private final cOM3 new__2;
    private final List this_;

    com1(zzbb manager, cOM3 item, int i, List list) {
        this.boolean_ = manager;
        this.new__2 = item;
        this.break__2 = i;
        this.this_ = list;
    }

    @Override
    public final void run() {
        boolean notLast = false;
        try {
            // boolean_ is set while the current item is not the last one in the list
            if ((this.new__2 instanceof COm4) && this.boolean_.final_.abstract_ != null) {
                // For a list of three items, index 2 equals size()+-1, which is 2, so the flag is
                // false; indexes 0 and 1 set it to true.
                this.boolean_.boolean_ = this.break__2 != this.this_.size() + -1;
                cON mapped = zzbb.instanceof__11(this.new__2);
                this.boolean_.final_.abstract_.instanceof__2(mapped);
                this.boolean_.while_(mapped.continue_());
            } else if ((this.new__2 instanceof COm4) && this.boolean_.final_.strictfp_ != null) {
                this.boolean_.boolean_ = this.break__2 != this.this_.size() + -1;
                COm4 ad = (COm4) this.new__2;
                this.boolean_.final_.strictfp_.instanceof__2(ad);
                this.boolean_.while_(ad.continue_());
            } else if ((this.new__2 instanceof com.google.android.gms.internal.ads.COM3) && this.boolean_.final_.abstract_ != null) {
                this.boolean_.boolean_ = this.break__2 != this.this_.size() + -1;
                cON mapped = zzbb.instanceof__11(this.new__2);
                this.boolean_.final_.abstract_.instanceof__2(mapped);
                this.boolean_.while_(mapped.continue_());
            } else if ((this.new__2 instanceof com.google.android.gms.internal.ads.COM3) && this.boolean_.final_.implements_ != null) {
                this.boolean_.boolean_ = this.break__2 != this.this_.size() + -1;
                com.google.android.gms.internal.ads.COM3 ad = (com.google.android.gms.internal.ads.COM3) this.new__2;
                this.boolean_.final_.implements_.instanceof__2(ad);
                this.boolean_.while_(ad.continue_());
            } else {
                // Reached when the item is neither type or no matching callback is set;
                // instanceof__4 gets 3 and the same not-last flag, but zzbb.boolean_ is not
                // changed here.
                zzbb manager = this.boolean_;
                int i = 3;
                if (this.break__2 != this.this_.size() - 1) {
                    notLast = true;
                }
                manager.instanceof__4(i, notLast);
            }
        } catch (RemoteException e) {
            ik.this__2("#007 Could not call remote method.", e);
        }
    }
}
