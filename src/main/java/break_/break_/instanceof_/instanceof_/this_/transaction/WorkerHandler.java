/*
 * A Handler subclass that only exposes the Looper constructors, with or without a Callback for
 * incoming messages.
 */
package break_.break_.instanceof_.instanceof_.this_.transaction;

import android.os.Handler;
import android.os.Looper;

public class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }

    public WorkerHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
