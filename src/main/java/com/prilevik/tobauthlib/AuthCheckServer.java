/*
 * Reads an activation flag and per-feature authorization results from the content provider at
 * AuthDataContent.CONTENT_URI. The activation flag lives in one static AtomicInteger shared by all
 * callers and the background poller. A value of -1 means unknown, and any other value read from
 * the ENABLE column is cached for the rest of the process. Feature checks use ContentResolver.call
 * with the featureAuth method, and every synchronous variant funnels into featureAuth(Context,
 * String, Bundle). The async variants run that same path on one single-thread executor, so queued
 * requests finish one at a time in the order they were submitted.
 */
package com.prilevik.tobauthlib;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AuthCheckServer {
    private static final String TAG = "AuthCheckServer";
    /**
     * Once this holds a value other than -1, both authCheck methods return it without querying the
     * provider again.
     */
    private static final AtomicInteger mIsBDeviceByActivate = new AtomicInteger(-1); // -1 until the state is known
    /**
     * check activation status
     *
     * @param context
     * @return the cached activation state; while it is still unknown (-1), polls in the
     * background for up to 60 tries and reports the outcome through the callback
     */
    public static int authCheck(Context context, CheckResultCallback checkResultCallback) {
        if (mIsBDeviceByActivate.get() == -1) {
            mIsBDeviceByActivate.set(authCheck(context));
            if (mIsBDeviceByActivate.get() == -1) {
                // Each call made while the state is still -1 starts its own poller thread. The
                // callback fires later on that thread, not on the caller's thread.
                new Thread(new CheckBDeviceRunnable(context,checkResultCallback)).start();
                return -1;
            } else {
                return mIsBDeviceByActivate.get();
            }
        } else {
            return mIsBDeviceByActivate.get();
        }
    }

    /**
     * Returns the cached value if known. Otherwise it queries the provider and caches the ENABLE
     * value from the first row that has that column. It returns -1 when the cursor is null or
     * empty, or when no row has the column.
     */
    public static int authCheck(Context context) {
        if (mIsBDeviceByActivate.get() != -1) {
            return mIsBDeviceByActivate.get();
        }

        ContentResolver resolver = context.getContentResolver();
         // Uses the overload that takes a query-args Bundle and a cancellation signal, passing
         // null for both. The projection asks only for ENABLE.
         Cursor cursor = resolver.query(AuthDataContent.CONTENT_URI, AuthDataContent.PROJECTIONS, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            Log.i(TAG, "readData SIZE = " + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    int index = cursor.getColumnIndex(AuthDataContent.COLUMN_NAME);
                    if (index >= 0) {
                        int enable = cursor.getInt(index);
                        // A stored 0, 1 or any other value except -1 ends polling. A provider that
                        // answers -1 leaves the state unknown.
                        mIsBDeviceByActivate.set(enable);
                        Log.i(TAG, "enable " + enable + " , " + mIsBDeviceByActivate.get());
                        // The cursor is closed here because the early return skips the close after
                        // the loop.
                        cursor.close();
                        return enable;
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
            return -1;
        } else {
            Log.i(TAG, "cursor size 0");
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
    }

    /**
     * All async methods share this single worker thread, so a slow provider call delays every
     * request queued behind it.
     */
    private static final Executor taskExecutor = Executors.newSingleThreadExecutor();

    /**
     * Returns the string under the token key, or "" when the result Bundle carries no token.
     */
    public static String featureAuthByToken(Context context, String type) {
        final Bundle bundle = featureAuthByToken(context, type, null);
        if (bundle != null){
            return bundle.getString(AuthDataContent.KEY_TOKEN,"");
        }
        return "";
    }

    /**
     * @param context   上下文
     * @param type  类型
     * @param bundle 扩展数据
     * @return token  密钥
     *          KEY_TOKEN
     */
    public static Bundle featureAuthByToken(Context context, String type, Bundle bundle) {
        // A null extras Bundle is replaced so the by_token flag is always sent. A Bundle passed in
        // by the caller is modified in place.
        if (bundle == null){
            bundle = new Bundle();
        }
        bundle.putBoolean(AuthDataContent.ARG_KEY_TOKEN,true);
        final Bundle bundle1 = featureAuth(context, type, bundle);
        if (bundle1 != null){
            return bundle1;
        }
        return bundle;
    }

    /**
     * Runs featureAuthByToken on the shared executor. The callback receives the code (0 when the
     * key is missing) and the whole result Bundle on the worker thread. With a null callback the
     * result is discarded.
     */
    public static void featureAuthByTokenAsync(Context context, String type, Bundle bundle, IFeatureAuthCallback callback) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bundle bundle1 = featureAuthByToken(context, type, bundle);
                int code = 0;
                if (bundle1 != null) {
                    code = bundle1.getInt(AuthDataContent.KEY_CODE, 0);
                }
                if (callback != null) {
                    callback.onResult(code,bundle1);
                }
            }
        });
    }

    /**
     * @param context 上下文
     * @param type    类型
     * @return 鉴权结果 oauth code number
     */
    public static int featureAuth(Context context, String type, String pkg) {
        // The package goes in under the pkg key. The code falls back to 0 when the result has no
        // code key.
        Bundle b = new Bundle();
        b.putString(AuthDataContent.ARG_KEY_PKG,pkg);
        final Bundle bundle1 = featureAuth(context, type, b);
        if (bundle1 != null) {
            return bundle1.getInt(AuthDataContent.KEY_CODE, 0);
        }
        return 0;
    }

    /**
     * Same work as featureAuth(Context, String, String), but run on the shared executor, with the
     * callback invoked on its worker thread.
     */
    public static void featureAuthAsync(Context context, String type, String pkg, IFeatureAuthCallback callback) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bundle b = new Bundle();
                b.putString(AuthDataContent.ARG_KEY_PKG,pkg);
                final Bundle bundle1 = featureAuth(context, type, b);
                int code = 0;
                if (bundle1 != null) {
                    code = bundle1.getInt(AuthDataContent.KEY_CODE, 0);
                }
                if (callback != null) {
                    callback.onResult(code,bundle1);
                }
            }
        });
    }

    /**
     * Passes the caller's Bundle through unchanged. Unlike the by-token path, no flag is added.
     */
    public static void featureAuthAsync(Context context, String type, Bundle bundle, IFeatureAuthCallback callback) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bundle bundle1 = featureAuth(context, type, bundle);
                int code = 0;
                if (bundle1 != null) {
                    code = bundle1.getInt(AuthDataContent.KEY_CODE, 0);
                }
                if (callback != null) {
                    callback.onResult(code,bundle1);
                }
            }
        });
    }

    /**
     * @param context 上下文
     * @param type    类型
     * @param bundle 扩展数据
     * @return 鉴权结果 oauth code number ，token密钥
     *
     * KEY_CODE
     * KEY_TOKEN 密钥
     */
    public static Bundle featureAuth(Context context, String type, Bundle bundle) {
        // A null context yields an empty Bundle, so callers reading the code key get their default
        // of 0.
        if (context == null) {
            return new Bundle();
        }
        Bundle bundle1 = null;
        final ContentResolver resolver = context.getContentResolver();
        // Any exception from the provider call is logged and swallowed. The method then falls
        // through to return an empty Bundle, so it never returns null.
        try {
            bundle1 = resolver.call(AuthDataContent.CONTENT_URI, AuthDataContent.METHOD_FEATURE_AUTH, type, bundle);
        } catch (Exception e) {
            Log.e(TAG,"featureAuth exception",e);
        }
        if (bundle1 != null){
            return bundle1;
        }
        return new Bundle();
    }

    /**
     * Polls authCheck until the shared state leaves -1 or 60 attempts run out, sleeping 500 ms
     * after each attempt. That caps polling at about 30 seconds, after which it reports the
     * current state, -1 included.
     */
    private static class CheckBDeviceRunnable implements Runnable {
        private int mHolder = 60;

        /**
         * Held weakly so the poller does not keep the Context alive while it sleeps.
         */
        private final WeakReference<Context> mContext;
        private final CheckResultCallback mCheckResultCallback;

        public CheckBDeviceRunnable(Context context, CheckResultCallback checkResultCallback) {
            mContext = new WeakReference<>(context);
            mCheckResultCallback = checkResultCallback;
        }

        @Override
        public void run() {
            // Example: the provider first answers 1 on the third try. mHolder goes 60, 59, 58, 57,
            // the loop exits on the state check, and the callback receives 1.
            while (mHolder > 0 && mIsBDeviceByActivate.get() == -1) {
                mHolder--;
                mIsBDeviceByActivate.set(authCheck(mContext.get()));
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mCheckResultCallback != null) {
                mCheckResultCallback.checkResult(mIsBDeviceByActivate.get());
            }
        }
    }

    /**
     * Receives the activation value, or -1 when polling gave up.
     */
    public interface CheckResultCallback {
        void checkResult(int isBDevice);
    }
}
