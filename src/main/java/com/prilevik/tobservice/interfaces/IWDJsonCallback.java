/*
 * Carries one string from a caller to a receiver that may live in another process, over Android
 * binder. A receiver extends Stub, which registers itself under DESCRIPTOR, and asInterface gives
 * callers either that same object, when it is local, or a Proxy. Proxy.callback writes the token
 * and the string into a parcel and sends it synchronously. Stub.onTransact checks the token, reads
 * the string back and calls the receiver's callback.
 */
package com.prilevik.tobservice.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWDJsonCallback extends IInterface {
	public void callback(java.lang.String str) throws RemoteException;

	public static abstract class Stub extends Binder implements IWDJsonCallback {
		/**
		 * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
		 * so both processes must use the same string.
		 */
		private static final java.lang.String DESCRIPTOR =
				"com.prilevik.tobservice.interfaces.IWDJsonCallback";

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an
		 * com.prilevik.tobservice.interfaces.IWDJsonCallback interface,
		 * generating a proxy if needed.
		 */
		public static IWDJsonCallback asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IWDJsonCallback))) {
				return ((IWDJsonCallback) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			java.lang.String descriptor = DESCRIPTOR;
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(descriptor);
				return true;
			}
			case TRANSACTION_callback: {
				data.enforceInterface(descriptor);
				java.lang.String _arg0;
				_arg0 = data.readString();
				this.callback(_arg0);
				reply.writeNoException();
				return true;
			}
			default: {
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		private static class Proxy implements IWDJsonCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void callback(java.lang.String jsonArray) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(jsonArray);
					boolean _status =
							mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
					// False means the receiver did not handle the code; the call is then repeated
					// on the fallback, if one is set, and the reply is never read.
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().callback(jsonArray);
						return;
					}
					_reply.readException();
				} finally {
					// Both parcels go back to the pool on every path, including the early return
					// and a thrown exception.
					_reply.recycle();
					_data.recycle();
				}
			}

			public static IWDJsonCallback sDefaultImpl;
		}

		static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public static boolean setDefaultImpl(IWDJsonCallback impl) {
			// Only the first non-null implementation is kept; later calls return false.
			if (Proxy.sDefaultImpl == null && impl != null) {
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static IWDJsonCallback getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}
	}

	public static class Default implements IWDJsonCallback {
		@Override
		public void callback(java.lang.String str) throws RemoteException {
		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}
}
