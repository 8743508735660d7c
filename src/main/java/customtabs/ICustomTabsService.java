/*
 * Declares a Binder interface for a Custom Tabs service with three calls: warmup, newSession and
 * mayLaunchUrl. Stub.asInterface turns an IBinder into an ICustomTabsService, returning an object
 * in the same process directly and otherwise wrapping the binder in a Proxy. Each Proxy method
 * writes the interface token and its arguments into a pooled Parcel and sends a numbered
 * transaction. It then rethrows any exception reported in the reply, reads a boolean result and
 * recycles both Parcels.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Custom Tabs 服务的 Binder 接口
 */
public interface ICustomTabsService extends IInterface {
	public boolean warmup(long flags) throws RemoteException;

	public boolean newSession(ICustomTabsCallback callback)
			throws RemoteException;

	public boolean mayLaunchUrl(ICustomTabsCallback sessionId, Uri url,
			Bundle extras, List<Bundle> otherLikelyBundles)
			throws RemoteException;

	abstract class Stub extends Binder implements ICustomTabsService {
		public static ICustomTabsService asInterface(
				IBinder b) {
			if (b == null) {
				return null;
			}
			// This descriptor must be the same string the proxy writes as its interface token. A
			// local object is used only if it also implements this interface.
			IInterface i = b.queryLocalInterface("android.support.customtabs.ICustomTabsService");
			if ((i != null) && ((i instanceof ICustomTabsService))) {
				return (ICustomTabsService) i;
			}
			return new Proxy(b);
		}

		private static class Proxy implements
				ICustomTabsService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public boolean warmup(long flags) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					_data.writeLong(flags);
					// Transaction codes 2, 3 and 4 identify warmup, newSession and mayLaunchUrl,
					// and flag 0 makes the call wait for the reply.
					this.mRemote.transact(2, _data, _reply, 0);
					_reply.readException();
					// The reply carries the boolean as an int, with non-zero meaning true.
					return _reply.readInt() != 0;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public boolean newSession(ICustomTabsCallback callback)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					// A null callback is written as a null binder rather than skipped, so the
					// argument layout stays fixed.
					_data.writeStrongBinder(callback != null ? callback
							.asBinder() : null);
					this.mRemote.transact(3, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt() != 0;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public boolean mayLaunchUrl(ICustomTabsCallback sessionId, Uri url,
					Bundle extras, List<Bundle> otherLikelyBundles)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					_data.writeStrongBinder(sessionId != null ? sessionId
							.asBinder() : null);
					// Each nullable object is preceded by a 1 or 0 marker that tells the receiver
					// whether its data follows.
					if (url != null) {
						_data.writeInt(1);
						url.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					if (extras != null) {
						_data.writeInt(1);
						extras.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeTypedList(otherLikelyBundles);
					this.mRemote.transact(4, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt() != 0;
				} finally {
					// The reply and data Parcels are recycled in finally, so they return to the
					// pool even when transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
