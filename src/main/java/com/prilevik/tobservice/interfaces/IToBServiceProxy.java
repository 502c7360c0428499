/*
 * Extends IToBService with methods that take plain values and Java Consumers, so a caller needs no
 * binder callback for most of them. The tests show ToBServiceProxyImpl implementing it over any
 * IToBService.
 */
package com.prilevik.tobservice.interfaces;

import android.os.RemoteException;

import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.MarkerInfoF;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.SystemPermission;

import java.util.function.Consumer;

/**
 * IToBService plus the calls that travel as path-addressed messages through pbsCommonMessage.
 */
public interface IToBServiceProxy extends IToBService {
    /**
     * The tests expect a ServiceVersion with null fields, not a failure, when the service answers
     * that the call is unsupported.
     */
    ServiceVersion pbsGetServiceVersionLocked() throws RemoteException;

    void pbsRequestSystemPermissionAsync(SystemPermission permission, boolean on, Consumer<Boolean> callback) throws RemoteException;

    /**
     * Declares no RemoteException, unlike the two methods above, and gives its result code to the
     * Consumer.
     */
    void pbsSetIPD(float ipd, Consumer<Integer> callback);

    int clearIPDCatch(int displayId);

    int setMarkerInfoCallback(Consumer<MarkerInfo[]> markerInfoCallback);

    int setMarkerInfoCallbackF(Consumer<MarkerInfoF[]> markerInfoCallback);

    int setPicoCastMediaFormat(PicoCastMediaFormat mediaFormat, int extensionBit);

    int gotoSeeThroughFloorSetting(int displayId);

    /**
     * Returns a result code and also reports start, progress and finish through the callback. In
     * the tests, every report arrives before the call returns.
     */
    int fileCopy(String fileSrcPath, String fileDstPath, IFileCopyCallback callback);

    void isMapInEffect(String filePath, IIntCallback callback, int displayId);

    void importMapByPath(String filePath, IIntCallback callback, int displayId);
}
