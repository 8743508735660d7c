/*
 * Server-side base for a binder object registered under its descriptor: onTransact lets Binder
 * handle system transaction codes and checks the interface token on every other code. It then
 * passes any unhandled call to handleTransaction, which here reports every code as unhandled.
 */
package break_.break_.instanceof_.instanceof_.this_.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel source, Parcel reply, int flag) throws RemoteException{
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel source, Parcel reply, int flag) throws RemoteException {
        boolean res = true;
        // 16777215 is IBinder.LAST_CALL_TRANSACTION; codes above it are system transactions, such
        // as the interface query, that Binder answers itself.
        if (code > 16777215) {
            res = super.onTransact(code, source, reply, flag);
        }else {
            // enforceInterface throws if the caller's token differs from this descriptor.
            source.enforceInterface(getInterfaceDescriptor());
            res = false;
        }

        if (res){
            return true;
        } else {
            return  this.handleTransaction(code, source, reply, flag);
        }
    }
}
