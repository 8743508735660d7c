/*
 * Base class for a client-side Binder proxy. A subclass gets a parcel stamped with the interface
 * descriptor, fills it, then calls one of the two transact helpers. Both helpers send the parcel
 * synchronously and rethrow any exception the remote side wrote into the reply.
 */
package app.ipc.protocol;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy
  implements IInterface
{
  private final IBinder remote;
  private final String descriptor;

  protected RemoteProxy(IBinder remote, String descriptor)
  {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder()
  {
    return remote;
  }

  protected final Parcel obtainWriteParcel()
  {
    Parcel parcel = Parcel.obtain();
    // The interface token lets the receiving stub check that the caller targets the same
    // descriptor.
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  protected final Parcel transactForReply(int i, Parcel parcel)
  {
    Parcel busyReplyParcel;
    try {
      busyReplyParcel = Parcel.obtain();
      try
      {
        // Flag 0 makes transact block until the remote side replies.
        remote.transact(i, parcel, busyReplyParcel, 0);
        busyReplyParcel.readException();
        // The caller owns the returned reply and must recycle it; if a runtime exception occurs,
        // the reply is recycled here instead.
        return busyReplyParcel;
      }
      catch (RuntimeException cause)
      {
        busyReplyParcel.recycle();
        throw cause;
      } finally {
        // The request parcel is recycled whether the call succeeds or throws.
        parcel.recycle();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected final void transactOneWay(int i, Parcel parcel)
  {
    Parcel busyReplyParcel;
    try {
      busyReplyParcel = Parcel.obtain();
      try
      {
        remote.transact(i, parcel, busyReplyParcel, 0);
        busyReplyParcel.readException();
      }
      finally
      {
        parcel.recycle();
        busyReplyParcel.recycle();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
