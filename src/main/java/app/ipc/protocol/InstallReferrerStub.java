/*
 * Base class for the receiving side of the install-referrer Binder interface, plus a factory that
 * turns an IBinder into a BundleService.
 */
package app.ipc.protocol;

import android.os.IBinder;
import android.os.IInterface;

import break_.break_.instanceof_.instanceof_.this_.binder.BinderStub;

public abstract class InstallReferrerStub extends BinderStub implements BundleService {
    /**
     * Returns null for a null binder. If the binder lives in this process, queryLocalInterface
     * yields the implementing object and it is returned directly; otherwise calls go through a new
     * InstallReferrerProxy.
     */
    public static BundleService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        if (localInterface instanceof BundleService) {
            return (BundleService) localInterface;
        }
        return new InstallReferrerProxy(binder);
    }

    protected InstallReferrerStub() {
        super(null);
    }
}
