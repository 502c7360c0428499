/*
 * Adapts the plain callback interfaces a script implements into the binder Stub callbacks that ToB
 * service methods accept. Each factory wraps one script callback in an anonymous Stub whose
 * methods pass the received value on unchanged, so the script hears every result the service
 * sends. The Stub holds the wrapped callback for as long as it lives.
 */
package com.jallatix.tobservice;

import com.jallatix.tobservice.interfaces.BoolCallback;
import com.jallatix.tobservice.interfaces.FileCopyCallback;
import com.jallatix.tobservice.interfaces.IntCallback;
import com.jallatix.tobservice.interfaces.LongCallback;
import com.jallatix.tobservice.interfaces.StringCallback;
import com.prilevik.tobservice.interfaces.IBoolCallback;
import com.prilevik.tobservice.interfaces.IFileCopyCallback;
import com.prilevik.tobservice.interfaces.IIntCallback;
import com.prilevik.tobservice.interfaces.ILongCallback;
import com.prilevik.tobservice.interfaces.IStringCallback;

/**
 * Joins the callbacks that a Unity script implements to the binder callbacks that the ToB service
 * calls, so each ToB result reaches the script.
 */
public final class CallbackBridge {
    /**
     * Only the static factories are used; no instance is ever created.
     */
    private CallbackBridge() {
    }

    public static IBoolCallback boolCallback(BoolCallback callback) {
        // Subclassing Stub makes the adapter a Binder, so it can be handed to service methods that
        // take IBoolCallback. A null callback is captured as is and fails with
        // NullPointerException only when a result arrives.
        return new IBoolCallback.Stub() {
            @Override
            public void callback(boolean result) {
                callback.CallBack(result);
            }
        };
    }

    public static IIntCallback intCallback(IntCallback callback) {
        return new IIntCallback.Stub() {
            @Override
            public void callback(int result) {
                callback.CallBack(result);
            }
        };
    }

    public static ILongCallback longCallback(LongCallback callback) {
        return new ILongCallback.Stub() {
            @Override
            public void callback(long result) {
                callback.CallBack(result);
            }
        };
    }

    public static IStringCallback stringCallback(StringCallback callback) {
        return new IStringCallback.Stub() {
            @Override
            public void callback(String result) {
                callback.CallBack(result);
            }
        };
    }

    /**
     * All three copy events are forwarded, so a script hears start, progress and finish in exactly
     * the order the service sends them.
     */
    public static IFileCopyCallback fileCopyCallback(FileCopyCallback callback) {
        return new IFileCopyCallback.Stub() {
            @Override
            public void onCopyStart() {
                callback.OnCopyStart();
            }

            @Override
            public void onCopyProgress(double progress) {
                callback.OnCopyProgress(progress);
            }

            @Override
            public void onCopyFinish(int result) {
                callback.OnCopyFinish(result);
            }
        };
    }
}
