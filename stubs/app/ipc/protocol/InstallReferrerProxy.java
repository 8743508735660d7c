/*
 * Stand-in for Google Play Services internals: InstallReferrerProxy, the client proxy of the Play
 * Store install-referrer service. Plain, compiles only: sends nothing.
 */
package app.ipc.protocol;

import android.os.Bundle;
import android.os.IBinder;

public class InstallReferrerProxy extends RemoteProxy implements BundleService {
    InstallReferrerProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public Bundle sendBundle(Bundle bundle) {
        return null;
    }
}
