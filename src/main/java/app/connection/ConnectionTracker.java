/*
 * Guards service binding with a package check. bindServiceChecked refuses to bind when the target
 * component's package is reported as stopped, and otherwise hands the call to Context.bindService.
 * bind reaches it with the caller's class name, and unbind passes straight through. One shared
 * instance comes from getInstance.
 */
package app.connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.google.android.gms.common.util.coM1;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {

    /**
     * It is volatile so that threads reading it on the unlocked first check see the instance fully
     * built inside the lock.
     */
    private static volatile ConnectionTracker instance = null;
    private static final Object lock = new Object();

    private ConnectionTracker(){
        List list = Collections.EMPTY_LIST;
    }

    public static ConnectionTracker getInstance() {
        // The outer check skips the lock once the instance is set, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    @SuppressLint("UntrackedBindService")
    public void unbind(Context context, ServiceConnection service){
        context.unbindService(service);
    }

    public boolean bind(Context context, Intent service, ServiceConnection connection, int flags) {
        return this.bindServiceChecked(context, context.getClass().getName(), service, connection, flags);
    }

    // Verifica se pode realizar o bind com o serviço.
    public final boolean bindServiceChecked(Context context, String className, Intent service, ServiceConnection connection, int flags) {
        ComponentName componentName = service.getComponent();
        // An intent with no explicit component skips the check and goes straight to bindService.
        boolean stopped = componentName == null ? false : coM1.instanceof__3(context, componentName.getPackageName());

        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }

        return context.bindService(service, connection, flags);
    }
}
