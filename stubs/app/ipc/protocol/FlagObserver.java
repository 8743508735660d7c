/*
 * Stand-in for Google Play Services internals: FlagObserver, the ContentObserver GservicesFlags
 * registers on the Gservices provider. Plain, compiles only.
 */
package app.ipc.protocol;

import android.database.ContentObserver;
import android.os.Handler;

class FlagObserver extends ContentObserver {
    FlagObserver(Handler handler) {
        super(handler);
    }
}
