/*
 * Stand-in for Google Play Services internals: coM1, a Handler on a given Looper; the present
 * CallbackHandler does the job.
 */
package break_.break_.instanceof_.instanceof_.this_.boolean_;

import android.os.Looper;

import break_.break_.instanceof_.instanceof_.this_.binder.CallbackHandler;

public class coM1 extends CallbackHandler {
    public coM1(Looper looper) {
        super(looper);
    }
}
