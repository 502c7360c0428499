/*
 * Stand-in for the headset's ToB system service (component
 * com.prilevik.tobservice/com.prilevik.tobservice.service.ToBService), which only the device has.
 * It records each call with its arguments, keeps what a setter sets so that its getter answers it,
 * answers other calls with plain defaults, calls the binder callbacks handed in back with success,
 * and answers the message paths of MessageConstant.Method through the project's message classes.
 */
package com.prilevik.tobservice.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.prilevik.tobservice.Constants;
import com.prilevik.tobservice.interfaces.IBundleCallback;
import com.prilevik.tobservice.interfaces.IFileCopyCallback;
import com.prilevik.tobservice.interfaces.IToBService;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.message.MessageConstant;
import com.prilevik.tobservice.message.MessageConstant.Method;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.SystemPermission;
import com.prilevik.tobservice.resultcode.ResultCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToBService extends Service {
    public static final String VERSION_CODE = "1";
    public static final String VERSION_NAME = "stand-in";

    /** A call that reached the service. */
    public record Call(String method, List<Object> args) {
    }

    public final List<Call> calls = new ArrayList<>();
    private final DeviceBinder binder = new DeviceBinder();
    private IBundleCallback markerCallback;

    @Override
    public void onCreate() {
        IToBService device = (IToBService) Proxy.newProxyInstance(IToBService.class.getClassLoader(),
                new Class<?>[]{IToBService.class}, (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(binder, args) : "asBinder".equals(method.getName())
                        ? binder : answer(method, args == null ? new Object[0] : args));
        binder.attachInterface(device, IToBService.class.getName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The service's process is gone: its binder is dead. */
    @Override
    public void onDestroy() {
        binder.alive = false;
    }

    /** The arguments of the latest call of this method, or null when it was not called. */
    public List<Object> lastArgs(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).method().equals(method)) {
                return calls.get(i).args();
            }
        }
        return null;
    }

    /** The device's tracker sees markers: they reach the callback that set_marker_info_callback keeps. */
    public void reportMarkers(MarkerInfo... markers) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(MessageConstant.SetMarkerCallbackKey.KEY_BUNDLE_MARKER_INFO, markers);
        markerCallback.callBack(bundle);
    }

    private Object answer(java.lang.reflect.Method method, Object[] args) throws Exception {
        String name = method.getName();
        calls.add(new Call(name, Arrays.asList(args)));
        if (name.equals("pbsCommonMessageLocked")) {
            return message((String) args[0], (Bundle) args[1]);
        }
        if (name.equals("pbsCommonMessageAsync")) {
            Bundle reply = message((String) args[0], (Bundle) args[1]);
            ((IBundleCallback) args[2]).callBack(reply);
            return !reply.containsKey(MessageConstant.ERROR);
        }
        boolean getter = name.contains("Get");
        // A method that hands in a callback to keep (pbsSet…Callback) is not answered through it.
        if (!name.endsWith("Callback")) {
            for (Object arg : args) {
                if (arg instanceof IInterface) {
                    for (java.lang.reflect.Method callback : arg.getClass().getMethods()) {
                        if (callback.getName().equals("callback") && callback.getParameterCount() == 1) {
                            Class<?> type = callback.getParameterTypes()[0];
                            Object success = type == boolean.class ? true : plain(type);
                            callback.setAccessible(true);
                            callback.invoke(arg, getter ? stored(name, args, type, success) : success);
                        }
                    }
                }
            }
        }
        Class<?> type = method.getReturnType();
        return getter ? stored(name, args, type, plain(type)) : plain(type);
    }

    /**
     * What the latest matching setter set: pbs…GetX(key…) reads pbs…SetX(key…, value…), where the
     * keys are the getter's leading String and enum arguments.
     */
    private Object stored(String getter, Object[] args, Class<?> type, Object fallback) {
        String setter = getter.replaceFirst("Get", "Set");
        int keys = 0;
        while (keys < args.length && (args[keys] instanceof String || args[keys] instanceof Enum)) {
            keys++;
        }
        for (int i = calls.size() - 1; i >= 0; i--) {
            List<Object> set = calls.get(i).args();
            if (calls.get(i).method().equalsIgnoreCase(setter) && set.size() > keys
                    && set.subList(0, keys).equals(Arrays.asList(args).subList(0, keys))) {
                Object value = set.get(keys);
                if (MethodType.methodType(type).wrap().returnType().isInstance(value)) {
                    return value;
                }
                return type == String.class ? String.valueOf(value) : fallback;
            }
        }
        return fallback;
    }

    /** false, zero, an empty String or array, else null. */
    private static Object plain(Class<?> type) {
        if (type.isPrimitive()) {
            return type == void.class ? null : Array.get(Array.newInstance(type, 1), 0);
        }
        if (type.isArray()) {
            return Array.newInstance(type.getComponentType(), 0);
        }
        return type == String.class ? "" : null;
    }

    private Bundle message(String path, Bundle in) throws RemoteException {
        switch (path) {
            case Method.METHOD_GET_SERVICE_VERSION:
                return BundleUtils.asResponse(BundleUtils.zipJson(new ServiceVersion(
                        VERSION_CODE, VERSION_NAME, Constants.RELEASE_TIME, Constants.LAST_COMMIT_ID).asJson()));
            case Method.METHOD_REQUEST_PERMISSION: {
                SystemPermission permission = BundleUtils.findIn(in, SystemPermission.class);
                Bundle reply = BundleUtils.asResponse(new Bundle());
                reply.putBoolean(MessageConstant.VALUE_TAG,
                        permission != null && permission != SystemPermission.SYS_PERMISSION_UNDEFINED);
                return reply;
            }
            case Method.METHOD_SET_IPD:
                return code(BundleUtils.findIn(in, IPDModel.class) != null ? ResultCode.SUCCESS_CODE : ResultCode.FAIL_CODE);
            case Method.METHOD_CLEAR_IPD_CATCH:
            case Method.METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING:
                return code(ResultCode.SUCCESS_CODE);
            case Method.METHOD_PICO_CAST_SET_MEDIA_FORMAT:
                in.setClassLoader(PicoCastMediaFormat.class.getClassLoader());
                return code(in.getParcelable(MessageConstant.PicoCastKey.KEY_MEDIA_FORMAT) != null
                        ? ResultCode.SUCCESS_CODE : ResultCode.FAIL_CODE);
            case Method.METHOD_SET_MARKER_INFO_CALLBACK:
                markerCallback = IBundleCallback.Stub.asInterface(
                        in.getBinder(MessageConstant.SetMarkerCallbackKey.KEY_MARKER_INFO_BUNDLE_CALLBACK));
                return code(markerCallback != null ? ResultCode.SUCCESS_CODE : ResultCode.FAIL_CODE);
            case Method.METHOD_COPY_FILE:
                return code(copy(in.getString(MessageConstant.CopyFileKey.KEY_SRC_PATH),
                        in.getString(MessageConstant.CopyFileKey.KEY_DST_PATH),
                        IFileCopyCallback.Stub.asInterface(in.getBinder(MessageConstant.CopyFileKey.KEY_CALL_BACK))));
            case Method.METHOD_MAP_IS_EFFECT:
            case Method.METHOD_IMPORT_MAP: {
                String map = in.getString(MessageConstant.LargeSpace.KEY_MAP_PATH);
                return code(map == null || map.isEmpty() ? ResultCode.IMPORT_MAP_PATH_EMPTY
                        : new File(map).exists() ? ResultCode.SUCCESS_CODE : ResultCode.IMPORT_MAP_FILE_NOT_EXIST);
            }
            default:
                return MessageConstant.unSupportedBundle(path);
        }
    }

    private static Bundle code(int code) {
        Bundle reply = BundleUtils.asResponse(new Bundle());
        reply.putInt(MessageConstant.RESULT_CODE_TAG, code);
        return reply;
    }

    private static int copy(String src, String dst, IFileCopyCallback callback) throws RemoteException {
        if (src == null || dst == null) {
            return ResultCode.COPY_FILE_ARGUMENT_IS_NULL;
        }
        File from = new File(src);
        if (!from.isFile()) {
            return ResultCode.COPY_FILE_SRC_FILE_NOT_EXIST;
        }
        File to = new File(dst).isDirectory() ? new File(dst, from.getName()) : new File(dst);
        callback.onCopyStart();
        int result = ResultCode.SUCCESS_CODE;
        try (InputStream input = new FileInputStream(from); OutputStream output = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
                done += n;
                callback.onCopyProgress((double) done / from.length());
            }
        } catch (IOException e) {
            result = ResultCode.COPY_FILE_FAILED;
        }
        callback.onCopyFinish(result);
        return result;
    }

    /**
     * Unlike android.os.Binder, whose isBinderAlive and pingBinder always return true for a binder
     * in the caller's own process, this one answers false once onDestroy has cleared alive. A
     * client's liveness check then sees the service as dead.
     */
    private static class DeviceBinder extends Binder {
        boolean alive = true;

        @Override
        public boolean isBinderAlive() {
            return alive;
        }

        @Override
        public boolean pingBinder() {
            return alive;
        }
    }
}
