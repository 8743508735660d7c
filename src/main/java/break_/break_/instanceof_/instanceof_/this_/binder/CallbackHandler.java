/*
 * A Handler subclass that only exposes the Looper constructors, with or without a Callback for
 * incoming messages.
 */
package break_.break_.instanceof_.instanceof_.this_.binder;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
