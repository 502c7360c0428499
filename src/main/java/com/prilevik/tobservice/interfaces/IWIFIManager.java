/*
 * Lets one process tell another, through binder, to run androidWifiAutoConnected; the call takes
 * no argument and returns nothing. A receiver extends Stub and implements the method. A caller
 * gets an IWIFIManager from asInterface, which returns the Stub itself in the same process and a
 * Proxy otherwise. The Proxy sends only the interface token, waits for the reply and rethrows any
 * exception the receiver wrote into it. Default does nothing and has no binder.
 */
package com.prilevik.tobservice.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IWIFIManager extends android.os.IInterface
{
	public void androidWifiAutoConnected() throws RemoteException;

	public static class Default implements IWIFIManager
	{
		@Override
		public void androidWifiAutoConnected() throws RemoteException
		{
		}

		@Override
		public IBinder asBinder()
		{
			return null;
		}
	}

	public static abstract class Stub extends Binder implements IWIFIManager
	{
		private static final java.lang.String DESCRIPTOR = "com.prilevik.tobservice.interfaces.IWIFIManager";

		/** Construct the stub and attach it to the interface. */
		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.prilevik.tobservice.interfaces.IWIFIManager interface,
		 * generating a proxy if needed.
		 */
		public static IWIFIManager asInterface(android.os.IBinder obj)
		{
			if ((obj == null))
			{
				return null;
			}
			// A non-null result means the Stub is in this process, so calls reach it directly
			// without parcels.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IWIFIManager)))
			{
				return ((IWIFIManager) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
				int flags) throws RemoteException
		{
			java.lang.String descriptor = DESCRIPTOR;
			switch (code)
			{
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(descriptor);
				return true;
			}
			case TRANSACTION_androidWifiAutoConnected:
			{
				// The parcel holds nothing but the token, so after this check the method runs
				// straight away.
				data.enforceInterface(descriptor);
				this.androidWifiAutoConnected();
				reply.writeNoException();
				return true;
			}
			default:
			{
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		private static class Proxy implements IWIFIManager
		{
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public void androidWifiAutoConnected() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					// Flag 0 blocks until the receiver has run the method and written the reply; a
					// false result means it did not handle the code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_androidWifiAutoConnected,
							_data, _reply, 0);
					if (!_status && getDefaultImpl() != null)
					{
						getDefaultImpl().androidWifiAutoConnected();
						return;
					}
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			public static IWIFIManager sDefaultImpl;
		}

		static final int TRANSACTION_androidWifiAutoConnected = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public static boolean setDefaultImpl(IWIFIManager impl)
		{
			// The fallback can be set once; null and later values are refused with false.
			if (Proxy.sDefaultImpl == null && impl != null)
			{
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static IWIFIManager getDefaultImpl()
		{
			return Proxy.sDefaultImpl;
		}
	}
}
