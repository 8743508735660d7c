/*
 * Stand-in for Google Play Services internals: ProtocolBinder, the binder stub base of the measurement
 * service; the present TransactionStub is that base, here with the hook named dispatchTransaction.
 * Plain, compiles only: the hook is not wired.
 */
package app.support.gms.base.ipc.protocol;

import android.os.Parcel;
import android.os.RemoteException;

import break_.break_.instanceof_.instanceof_.this_.transaction.TransactionStub;

public abstract class ProtocolBinder extends TransactionStub {
    protected ProtocolBinder(String descriptor) {
        super(descriptor);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
