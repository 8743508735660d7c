/*
 * Runnable that asks the owning nul's Lpt1 service for the app instance id of the target and
 * stores it in the shared AtomicReference. When the id is not null, it also passes the id to two
 * owner components. It then wakes the thread waiting on that reference.
 */
package com.google.android.gms.measurement.new_;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

final class Lpt8 implements Runnable {
    private final nul this_;
    private final AtomicReference new__2;
    private final com3 break__2;

    Lpt8(nul owner, AtomicReference reference, com3 target) {
        this.this_ = owner;
        this.new__2 = reference;
        this.break__2 = target;
    }

    @Override
    public final void run() {
        // notify requires holding this monitor, which is why the whole body, including the finally
        // block, sits inside this synchronized block.
        synchronized (this.new__2) {
            try {
                Lpt1 service = this_.this_;
                // A missing service is logged and the method returns early. The finally block
                // still runs, so the waiter is woken with the reference left unchanged.
                if (service == null) {
                    this_.this_().package_().instanceof__2("Failed to get app instance id");
                    return;
                }
                this.new__2.set(service.this_(this.break__2));
                String appInstanceId = (String) this.new__2.get();
                // A null id is still stored in the reference but is not passed on to extends_() or
                // strictfp_().
                if (appInstanceId != null) {
                    this_.extends_().instanceof__9(appInstanceId);
                    this_.strictfp_().abstract_.instanceof__3(appInstanceId);
                }
                this_.float_();
            } catch (RemoteException e) {
                this_.this_().package_().instanceof__3("Failed to get app instance id", e);
            } finally {
                // Wake the thread waiting for the result.
                this.new__2.notify();
            }
        }
    }
}
