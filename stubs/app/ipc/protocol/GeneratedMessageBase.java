/*
 * Stand-in for Google Play Services internals: GeneratedMessageBase, the binder stub base of the
 * measurement dynamite service; the present BinderStub does the job.
 */
package app.ipc.protocol;

import break_.break_.instanceof_.instanceof_.this_.binder.BinderStub;

public class GeneratedMessageBase extends BinderStub {
    protected GeneratedMessageBase(String descriptor) {
        super(descriptor);
    }
}
