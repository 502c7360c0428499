/*
 * Binds a client to a fixed service component and hands out a wrapper around its remote interface.
 * bindTobService starts an asynchronous bind, and conn then stores the binder in serviceBinder,
 * links mDeathRecipient and reports true to the BindCallBack. getServiceBinder checks that this
 * binder is still alive before wrapping it, and starts a rebind when it is not. On binder death
 * the recipient reports false and rebinds with the last stored Context, so bindTobService must run
 * before getServiceBinder or any rebind can work.
 */
package com.prilevik.tobservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.prilevik.tobservice.impl.ToBServiceProxyImpl;
import com.prilevik.tobservice.interfaces.IToBService;

public class ToBServiceHelper {
    /**
     * Created lazily by getInstance and then shared by every caller, so the callback and binder
     * below are process-wide state.
     */
    private static ToBServiceHelper instance = null;
    private static final String TAG = "ToBService";
    private IToBService serviceBinder;
    private BindCallBack mCallBack;
    /**
     * Context from the latest bindTobService call; getServiceBinder and binderDied reuse it to
     * rebind.
     */
    private Context mContext;

    public static ToBServiceHelper getInstance() {
        if (instance == null) {
            instance = new ToBServiceHelper();
        }
        return instance;
    }


    public void setBindCallBack(BindCallBack callBack) {
        mCallBack = callBack;
    }

    private ToBServiceHelper() {
    }

    /**
     * The callback is stored before binding so it is already in place when onServiceConnected
     * fires.
     */
    public void bindTobService(Context context, BindCallBack bindCallBack) {
        mCallBack = bindCallBack;
        bindTobService(context);
    }

    public void bindTobService(Context context) {
        Log.d(TAG, "bindTobService ");
        mContext = context;
        ComponentName componentName =
                new ComponentName("com.prilevik.tobservice", "com.prilevik.tobservice.service.ToBService");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.setPackage(context.getPackageName());
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later through conn,
        // not from this call.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Clears the callback first so no disconnect report fires after the caller has unbound, and
     * unlinks the death recipient so a later death does not rebind; serviceBinder is not cleared.
     */
    public void unBindTobService(Context context) {
        if (mCallBack != null) {
            mCallBack = null;
        }
        if (serviceBinder != null) {
            serviceBinder.asBinder().unlinkToDeath(mDeathRecipient, 0);
        }
        context.unbindService(conn);
    }

    public IToBService getServiceBinder() {
        if (serviceBinder == null) {
            Log.e(TAG, "getServiceBinder: 请先绑定ToBService");
            return null;
        } else {
            if (serviceBinder.asBinder().isBinderAlive() && serviceBinder.asBinder().pingBinder()) {
                return new ToBServiceProxyImpl(serviceBinder);
            } else {
                Log.e(TAG, "getServiceBinder: 与ToBService连接断开，需要重新绑定");
                //重新绑定
                bindTobService(mContext);
                return null;
            }
        }
    }


    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d(TAG, "onServiceConnected ");
            serviceBinder = IToBService.Stub.asInterface(binder);
            if (serviceBinder == null) {
                Log.e(TAG, "onServiceConnected: fail");
            } else {
                try {
                    Log.d(TAG, "serviceBinder linkToDeath");
                    // If linking throws, the trace is printed and the connection is still reported
                    // as successful below.
                    binder.linkToDeath(mDeathRecipient, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (mCallBack != null) {
                    mCallBack.bindCallBack(true);
                }
                Log.e(TAG, "onServiceConnected: success");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ");
            if (mCallBack != null) {
                mCallBack.bindCallBack(false);
            }
        }
    };

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "binderDied ");
            if (mCallBack != null) {
                mCallBack.bindCallBack(false);
            }

            if (serviceBinder != null) {
                serviceBinder.asBinder().unlinkToDeath(mDeathRecipient, 0);
                // Rebinds with the stored Context; the next onServiceConnected replaces
                // serviceBinder and reports true again.
                bindTobService(mContext);
            }
        }
    };


    /**
     * Receives true after each successful connection and false on disconnect or binder death.
     */
    public interface BindCallBack {
        void bindCallBack(Boolean connected);
    }
}
