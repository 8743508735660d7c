/*
 * Server-side binder base: onTransact leaves system codes above IBinder.LAST_CALL_TRANSACTION to
 * Binder and checks the interface token for all others. It then hands any unhandled transaction to
 * handleTransaction, which subclasses override.
 */
package break_.break_.instanceof_.instanceof_.this_.transaction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionStub extends Binder implements IInterface {
    protected TransactionStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Subclasses must override this.
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Unlike the default in BinderStub, which returns false, this default throws.
        throw new NullPointerException();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean success;
        if (code > 16777215) {
            // Binder itself answers codes above the call range, such as the interface query; if it
            // returns false, the request still reaches handleTransaction.
            success = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            success = false;
        }
        if (success) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }
}
