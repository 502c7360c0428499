/*
 * Passes a list of PBS_WifiDisplayModel objects over binder, and the list travels both ways.
 * Proxy.callback writes the list, sends it synchronously, then reads the reply back into the same
 * list. Stub.onTransact rebuilds the list with the model's CREATOR, hands it to the receiver's
 * callback and writes it back after the call. Any change the receiver makes to the list therefore
 * reaches the caller's list. asInterface returns the local Stub when there is one and a Proxy
 * otherwise.
 */
package com.prilevik.tobservice.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilevik.tobservice.enums.PBS_WifiDisplayModel;

import java.util.List;

public interface IWDModelsCallback extends IInterface {
	public void callback(List<PBS_WifiDisplayModel> data) throws RemoteException;

	public static abstract class Stub extends Binder implements IWDModelsCallback {
		private static final java.lang.String DESCRIPTOR =
				"com.prilevik.tobservice.interfaces.IWDModelsCallback";

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.prilevik.tobservice.interfaces.IWDModelsCallback interface,
		 * generating a proxy if needed.
		 */
		public static IWDModelsCallback asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IWDModelsCallback))) {
				return ((IWDModelsCallback) iin);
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
				List<PBS_WifiDisplayModel> _arg0;
				// Builds a fresh list from the parcel with the model's CREATOR; a list written as
				// null comes back as null.
				_arg0 = data.createTypedArrayList(
						PBS_WifiDisplayModel.CREATOR);
				this.callback(_arg0);
				reply.writeNoException();
				// Written after writeNoException so that the Proxy can read the exception header
				// first and then the list, in that order.
				reply.writeTypedList(_arg0);
				return true;
			}
			default: {
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		private static class Proxy implements IWDModelsCallback {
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
			public void callback(List<PBS_WifiDisplayModel> data) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeTypedList(data);
					boolean _status =
							mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
					// On fallback the method returns before readTypedList, so the caller's list is
					// not refreshed from the reply.
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().callback(data);
						return;
					}
					_reply.readException();
					// Overwrites the caller's list with the receiver's list as it stood after
					// callback.
					_reply.readTypedList(data, PBS_WifiDisplayModel.CREATOR);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public static IWDModelsCallback sDefaultImpl;
		}

		static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public static boolean setDefaultImpl(IWDModelsCallback impl) {
			// Only the first non-null fallback is kept; later calls return false.
			if (Proxy.sDefaultImpl == null && impl != null) {
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static IWDModelsCallback getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}
	}

	public static class Default implements IWDModelsCallback {
		@Override
		public void callback(List<PBS_WifiDisplayModel> data) throws RemoteException {
		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}
}
