/*
 * Stand-in for Google Play Services internals: LooperHandler, a Handler on a given Looper; the present
 * CallbackHandler does the job.
 */
package app.shared.platform.support.ipc.protocol;

import android.os.Looper;

import break_.break_.instanceof_.instanceof_.this_.binder.CallbackHandler;

public class LooperHandler extends CallbackHandler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
