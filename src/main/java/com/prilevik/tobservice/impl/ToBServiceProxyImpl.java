/*
 * Wraps an IToBService and implements IToBServiceProxy, forwarding almost every call to the
 * wrapped service with the same arguments and returning its result unchanged. A later group of
 * methods builds on the two generic message calls, pbsCommonMessageLocked (synchronous, returns a
 * Bundle) and pbsCommonMessageAsync (replies through an IBundleCallback). Each of these helpers
 * packs its arguments into a Bundle under MessageConstant keys, sends it under a
 * MessageConstant.Method path, and reads a result code stored under RESULT_CODE_TAG. The helpers
 * call this class's own message methods, so every request still reaches the same wrapped service.
 * Error handling differs by helper: some log and rethrow the RemoteException, while others log it
 * and report ResultCode.FAIL_CODE as a return value or through the callback. The only state is the
 * service reference, which is set once in the constructor.
 */
package com.prilevik.tobservice.impl;

import android.bluetooth.BluetoothDevice;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.CpuUsageInfo;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

import com.prilevik.tobservice.enums.PBS_ControllerKeyEnum;
import com.prilevik.tobservice.enums.PBS_ControllerPairTimeEnum;
import com.prilevik.tobservice.enums.PBS_CustomizeSettingsTabEnum;
import com.prilevik.tobservice.enums.PBS_DeviceControlEnum;
import com.prilevik.tobservice.enums.PBS_HomeEventEnum;
import com.prilevik.tobservice.enums.PBS_HomeFunctionEnum;
import com.prilevik.tobservice.enums.PBS_PICOCastOptionOrStatusEnum;
import com.prilevik.tobservice.enums.PBS_PICOCastOptionValueEnum;
import com.prilevik.tobservice.enums.PBS_PICOCastUrlTypeEnum;
import com.prilevik.tobservice.enums.PBS_PackageControlEnum;
import com.prilevik.tobservice.enums.PBS_PowerOnOffLogoEnum;
import com.prilevik.tobservice.enums.PBS_ScreenOffDelayTimeEnum;
import com.prilevik.tobservice.enums.PBS_ScreencastAudioOutputEnum;
import com.prilevik.tobservice.enums.PBS_SleepDelayTimeEnum;
import com.prilevik.tobservice.enums.PBS_StartVRSettingsEnum;
import com.prilevik.tobservice.enums.PBS_SwitchEnum;
import com.prilevik.tobservice.enums.PBS_SystemFunctionSwitchEnum;
import com.prilevik.tobservice.enums.PBS_SystemInfoEnum;
import com.prilevik.tobservice.enums.PBS_USBConfigModeEnum;
import com.prilevik.tobservice.enums.PBS_VideoPlayMode;
import com.prilevik.tobservice.enums.PBS_WifiDisplayModel;
import com.prilevik.tobservice.interfaces.IBoolCallback;
import com.prilevik.tobservice.interfaces.IBundleCallback;
import com.prilevik.tobservice.interfaces.IBytesCallback;
import com.prilevik.tobservice.interfaces.IFileCopyCallback;
import com.prilevik.tobservice.interfaces.IGetControllerPairTimeCallback;
import com.prilevik.tobservice.interfaces.IIntCallback;
import com.prilevik.tobservice.interfaces.ILongCallback;
import com.prilevik.tobservice.interfaces.IStringCallback;
import com.prilevik.tobservice.interfaces.IToBService;
import com.prilevik.tobservice.interfaces.IToBServiceProxy;
import com.prilevik.tobservice.interfaces.IWDJsonCallback;
import com.prilevik.tobservice.interfaces.IWDModelsCallback;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.message.MessageConstant;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.MarkerInfoF;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.Switch;
import com.prilevik.tobservice.model.SystemPermission;
import com.prilevik.tobservice.resultcode.ResultCode;

import java.util.function.Consumer;

public final class ToBServiceProxyImpl implements IToBServiceProxy {
    /**
     * Every method in this class ends up calling this one service, either directly or through the
     * two common-message methods. It is final, so a proxy stays bound to one service for its whole
     * life.
     */
    private final IToBService service;

    /**
     * No null check is made here, so a null service only shows up as a NullPointerException on the
     * first call that uses it.
     */
    public ToBServiceProxyImpl(IToBService service) {
        this.service = service;
    }

    @Override
    public IBinder asBinder() {
        // Returns the wrapped service's binder instead of a binder of its own, so the proxy and
        // the service it wraps present the same binder identity.
        return service.asBinder();
    }

    @Override
    public String pbsStateGetDeviceInfo(PBS_SystemInfoEnum type, int displayId) throws RemoteException {
        // This is a direct pass-through: the return value and any RemoteException come straight
        // from the service. The same pattern holds for every method from here through
        // pbsCommonMessageAsync.
        return service.pbsStateGetDeviceInfo(type, displayId);
    }

    @Override
    public void pbsControlSetDeviceAction(PBS_DeviceControlEnum action, IIntCallback callback) throws RemoteException {
        // Callback-style methods return nothing here. The outcome arrives later through the
        // callback, which is handed to the service unchanged.
        service.pbsControlSetDeviceAction(action, callback);
    }

    @Override
    public void pbsControlAPPManger(PBS_PackageControlEnum action, String packageName, int displayId, IIntCallback callback) throws RemoteException {
        service.pbsControlAPPManger(action, packageName, displayId, callback);
    }

    @Override
    public void pbsControlSetPowerOffwithUSBCable(PBS_SwitchEnum onOff, int displayId) throws RemoteException {
        service.pbsControlSetPowerOffwithUSBCable(onOff, displayId);
    }

    @Override
    public void pbsControlSetAutoConnectWIFI(String ssid, String preSharedKey, int displayId, IBoolCallback callback) throws RemoteException {
        // The ssid and preSharedKey are forwarded as given, with no checking or encoding in this
        // class.
        service.pbsControlSetAutoConnectWIFI(ssid, preSharedKey, displayId, callback);
    }

    @Override
    public void pbsControlClearAutoConnectWIFI(IBoolCallback callback) throws RemoteException {
        // Takes only a callback and no displayId, unlike the set call above. The clear result is
        // reported solely through the callback.
        service.pbsControlClearAutoConnectWIFI(callback);
    }

    @Override
    public void pbsPropertySetPowerOnOffLogo(PBS_PowerOnOffLogoEnum onOff, String imageFilePath, int displayId, IBoolCallback callback) throws RemoteException {
        service.pbsPropertySetPowerOnOffLogo(onOff, imageFilePath, displayId, callback);
    }

    @Override
    public void pbsPropertySetHomeKey(PBS_HomeEventEnum eventType, PBS_HomeFunctionEnum eventValue, IBoolCallback callback) throws RemoteException {
        // Only the event type and function are passed. The variant below also carries a key code
        // and a component/activity pair for functions that need them.
        service.pbsPropertySetHomeKey(eventType, eventValue, callback);
    }

    @Override
    public void pbsPropertySetHomeKeyAll(PBS_HomeEventEnum eventType, PBS_HomeFunctionEnum eventValue, int keyCode, String componentName, String activityName, IBoolCallback callback) throws RemoteException {
        service.pbsPropertySetHomeKeyAll(eventType, eventValue, keyCode, componentName, activityName, callback);
    }

    @Override
    public void pbsPropertyDisablePowerKey(boolean longPress, boolean multiPress, IIntCallback callback) throws RemoteException {
        service.pbsPropertyDisablePowerKey(longPress, multiPress, callback);
    }

    @Override
    public void pbsRemoveControllerHomeKey(PBS_HomeEventEnum eventType) throws RemoteException {
        service.pbsRemoveControllerHomeKey(eventType);
    }

    @Override
    public void pbsPropertySetScreenOffDelay(PBS_ScreenOffDelayTimeEnum second, IIntCallback callback) throws RemoteException {
        // The delay travels as the enum itself, so the allowed values are fixed by
        // PBS_ScreenOffDelayTimeEnum. pbsPropertyGetScreenOffDelay reads the value back from the
        // service, because nothing is cached here.
        service.pbsPropertySetScreenOffDelay(second, callback);
    }

    @Override
    public void pbsPropertySetSleepDelay(PBS_SleepDelayTimeEnum second) throws RemoteException {
        service.pbsPropertySetSleepDelay(second);
    }

    @Override
    public void pbsSwitchSystemFunction(PBS_SystemFunctionSwitchEnum function, PBS_SwitchEnum onOff, int displayId) throws RemoteException {
        service.pbsSwitchSystemFunction(function, onOff, displayId);
    }

    @Override
    public void pbsSwitchSetUsbConfigurationOption(PBS_USBConfigModeEnum config, int displayId) throws RemoteException {
        service.pbsSwitchSetUsbConfigurationOption(config, displayId);
    }

    @Override
    public void pbsAppSetAPPAsHome(String componentName, String activityName, int displayId) throws RemoteException {
        service.pbsAppSetAPPAsHome(componentName, activityName, displayId);
    }

    @Override
    public void pbsPlayerOpenPlayer(String componentName) throws RemoteException {
        service.pbsPlayerOpenPlayer(componentName);
    }

    @Override
    public void pbsPlayerSetPlayerMode(PBS_VideoPlayMode mode) throws RemoteException {
        service.pbsPlayerSetPlayerMode(mode);
    }

    @Override
    public void pbsPlayerPrepare(String videoUrl) throws RemoteException {
        // The player calls are forwarded one by one in the order the caller makes them. This class
        // adds no sequencing between open, prepare, start, pause and stop, so the caller sets that
        // order.
        service.pbsPlayerPrepare(videoUrl);
    }

    @Override
    public void pbsPlayerStart(String startType) throws RemoteException {
        service.pbsPlayerStart(startType);
    }

    @Override
    public void pbsPlayerPause(String pauseType) throws RemoteException {
        service.pbsPlayerPause(pauseType);
    }

    @Override
    public void pbsPlayerContinuePlay(String continueType) throws RemoteException {
        service.pbsPlayerContinuePlay(continueType);
    }

    @Override
    public void pbsPlayerStopPlayer(String stopType) throws RemoteException {
        service.pbsPlayerStopPlayer(stopType);
    }

    @Override
    public void pbsPlayerGetDuration(String type, ILongCallback callback) throws RemoteException {
        // The duration is not returned directly; it is delivered as a long through the
        // ILongCallback.
        service.pbsPlayerGetDuration(type, callback);
    }

    @Override
    public void pbsPlayerGetCurProgress(String type, ILongCallback callback) throws RemoteException {
        service.pbsPlayerGetCurProgress(type, callback);
    }

    @Override
    public void pbsPlayerSetSingleVideoLoop(PBS_SwitchEnum onOff) throws RemoteException {
        service.pbsPlayerSetSingleVideoLoop(onOff);
    }

    @Override
    public void pbsPlayerSetMultiVideoLoop(PBS_SwitchEnum onOff) throws RemoteException {
        service.pbsPlayerSetMultiVideoLoop(onOff);
    }

    @Override
    public void pbsPlayerSetMultiVideoList(String sourceType, IIntCallback callback) throws RemoteException {
        service.pbsPlayerSetMultiVideoList(sourceType, callback);
    }

    @Override
    public void pbsPlayerSetMultiVideoJump(boolean nextVideo) throws RemoteException {
        service.pbsPlayerSetMultiVideoJump(nextVideo);
    }

    @Override
    public void pbsPlayerSeekVideo(long position) throws RemoteException {
        service.pbsPlayerSeekVideo(position);
    }

    @Override
    public void pbsPlayerGetCurPlayState(IIntCallback callback) throws RemoteException {
        service.pbsPlayerGetCurPlayState(callback);
    }

    @Override
    public void pbsPlayerSetControlUI(PBS_SwitchEnum onOff) throws RemoteException {
        service.pbsPlayerSetControlUI(onOff);
    }

    @Override
    public void pbsPlayerPlayCompleteFinishLauncher(PBS_SwitchEnum isFinish) throws RemoteException {
        service.pbsPlayerPlayCompleteFinishLauncher(isFinish);
    }

    @Override
    public void pbsPlayerDeviceRecenter() throws RemoteException {
        service.pbsPlayerDeviceRecenter();
    }

    @Override
    public void pbsScreenOn() throws RemoteException {
        service.pbsScreenOn();
    }

    @Override
    public void pbsScreenOff() throws RemoteException {
        service.pbsScreenOff();
    }

    @Override
    public void pbsAcquireWakeLock() throws RemoteException {
        // Acquire and release are separate calls with no count or pairing kept here. Balancing
        // them is left to the caller.
        service.pbsAcquireWakeLock();
    }

    @Override
    public void pbsReleaseWakeLock() throws RemoteException {
        service.pbsReleaseWakeLock();
    }

    @Override
    public void pbsWriteConfigFileToDataLocal(String data, String userId, IBoolCallback callback) throws RemoteException {
        service.pbsWriteConfigFileToDataLocal(data, userId, callback);
    }

    @Override
    public void pbsResetAllKeyToDefault(IBoolCallback callback) throws RemoteException {
        service.pbsResetAllKeyToDefault(callback);
    }

    @Override
    public void pbsEnableEnterKey() throws RemoteException {
        // Enter, volume and back keys each have an enable and a disable call, and no local state
        // records which was last used. The matching pbsGet...KeyStatus methods ask the service
        // each time.
        service.pbsEnableEnterKey();
    }

    @Override
    public void pbsDisableEnterKey() throws RemoteException {
        service.pbsDisableEnterKey();
    }

    @Override
    public void pbsEnableVolumeKey() throws RemoteException {
        service.pbsEnableVolumeKey();
    }

    @Override
    public void pbsDisableVolumeKey() throws RemoteException {
        service.pbsDisableVolumeKey();
    }

    @Override
    public void pbsEnableBackKey() throws RemoteException {
        service.pbsEnableBackKey();
    }

    @Override
    public void pbsDisableBackKey() throws RemoteException {
        service.pbsDisableBackKey();
    }

    @Override
    public void pbsAppSetAPPAsHomeTwo(PBS_SwitchEnum isHome, String componentName) throws RemoteException {
        service.pbsAppSetAPPAsHomeTwo(isHome, componentName);
    }

    @Override
    public void pbsFreezeScreen(boolean freeze) throws RemoteException {
        service.pbsFreezeScreen(freeze);
    }

    @Override
    public void pbsKillAppsByPidOrPackageName(int[] pidsToExcept, String[] packageNamesToExcept, int displayId) throws RemoteException {
        service.pbsKillAppsByPidOrPackageName(pidsToExcept, packageNamesToExcept, displayId);
    }

    @Override
    public void pbsKillBackgroundAppsWithWhiteList(String[] whiteList, int displayId) throws RemoteException {
        service.pbsKillBackgroundAppsWithWhiteList(whiteList, displayId);
    }

    @Override
    public void pbsOpenMiracast() throws RemoteException {
        service.pbsOpenMiracast();
    }

    @Override
    public boolean pbsIsMiracastOn() throws RemoteException {
        return service.pbsIsMiracastOn();
    }

    @Override
    public void pbsCloseMiracast() throws RemoteException {
        service.pbsCloseMiracast();
    }

    @Override
    public void pbsStartScan() throws RemoteException {
        service.pbsStartScan();
    }

    @Override
    public void pbsStopScan() throws RemoteException {
        service.pbsStopScan();
    }

    @Override
    public void pbsSetWDModelsCallback(IWDModelsCallback callback) throws RemoteException {
        // The listener object is passed across the binder as is. Later deliveries come from the
        // service, and nothing is registered or held locally.
        service.pbsSetWDModelsCallback(callback);
    }

    @Override
    public void pbsSetWDJsonCallback(IWDJsonCallback callback) throws RemoteException {
        service.pbsSetWDJsonCallback(callback);
    }

    @Override
    public void pbsConnectWifiDisplay(PBS_WifiDisplayModel wifiDisplayModel) throws RemoteException {
        service.pbsConnectWifiDisplay(wifiDisplayModel);
    }

    @Override
    public void pbsDisConnectWifiDisplay() throws RemoteException {
        service.pbsDisConnectWifiDisplay();
    }

    @Override
    public void pbsForgetWifiDisplay(String deviceAddress) throws RemoteException {
        service.pbsForgetWifiDisplay(deviceAddress);
    }

    @Override
    public void pbsRenameWifiDisplay(String deviceAddress, String alias) throws RemoteException {
        service.pbsRenameWifiDisplay(deviceAddress, alias);
    }

    @Override
    public void pbsUpdateWifiDisplays() throws RemoteException {
        service.pbsUpdateWifiDisplays();
    }

    @Override
    public PBS_WifiDisplayModel pbsGetConnectedWD() throws RemoteException {
        // The connected display model is fetched from the service on every call rather than
        // cached.
        return service.pbsGetConnectedWD();
    }

    @Override
    public void pbsSwitchLargeSpaceScene(IBoolCallback callback, boolean open, int displayId) throws RemoteException {
        service.pbsSwitchLargeSpaceScene(callback, open, displayId);
    }

    @Override
    public void pbsGetSwitchLargeSpaceStatus(IStringCallback callback, int displayId) throws RemoteException {
        service.pbsGetSwitchLargeSpaceStatus(callback, displayId);
    }

    @Override
    public boolean pbsSaveLargeSpaceMaps(int displayId) throws RemoteException {
        // This is the synchronous counterpart to the export and import calls below, which report
        // through an IBoolCallback instead of a return value.
        return service.pbsSaveLargeSpaceMaps(displayId);
    }

    @Override
    public void pbsExportMaps(IBoolCallback callback, int displayId) throws RemoteException {
        service.pbsExportMaps(callback, displayId);
    }

    @Override
    public void pbsImportMaps(IBoolCallback callback, int displayId) throws RemoteException {
        service.pbsImportMaps(callback, displayId);
    }

    @Override
    public CpuUsageInfo[] pbsGetCpuUsages() throws RemoteException {
        return service.pbsGetCpuUsages();
    }

    @Override
    public float[] pbsGetDeviceTemperatures(int type, int displayId) throws RemoteException {
        return service.pbsGetDeviceTemperatures(type, displayId);
    }

    @Override
    public void pbsCapture() throws RemoteException {
        service.pbsCapture();
    }

    @Override
    public void pbsRecord() throws RemoteException {
        service.pbsRecord();
    }

    @Override
    public void pbsControlSetAutoConnectWIFIWithErrorCodeCallback(String ssid, String preSharedKey, int displayId, IIntCallback callback) throws RemoteException {
        service.pbsControlSetAutoConnectWIFIWithErrorCodeCallback(ssid, preSharedKey, displayId, callback);
    }

    @Override
    public void pbsAppKeepAlive(String packageName, boolean keepAlive, int displayId) throws RemoteException {
        service.pbsAppKeepAlive(packageName, keepAlive, displayId);
    }

    @Override
    public void pbsTimingStartup(int year, int month, int day, int hour, int minute, boolean onOff) throws RemoteException {
        // Date and time are forwarded as separate ints with no range check or conversion here. The
        // boolean is passed through alongside them.
        service.pbsTimingStartup(year, month, day, hour, minute, onOff);
    }

    @Override
    public void pbsTimingShutdown(int year, int month, int day, int hour, int minute, boolean onOff) throws RemoteException {
        service.pbsTimingShutdown(year, month, day, hour, minute, onOff);
    }

    @Override
    public void pbsStartVrSettingsItem(PBS_StartVRSettingsEnum action, boolean heartBeatMode, int displayId) throws RemoteException {
        service.pbsStartVrSettingsItem(action, heartBeatMode, displayId);
    }

    @Override
    public void pbsSwitchVolumeToHomeAndEnter(PBS_SwitchEnum onOff, int displayId) throws RemoteException {
        service.pbsSwitchVolumeToHomeAndEnter(onOff, displayId);
    }

    @Override
    public PBS_SwitchEnum pbsIsVolumeChangeToHomeAndEnter() throws RemoteException {
        return service.pbsIsVolumeChangeToHomeAndEnter();
    }

    @Override
    public int pbsSetControllerKeyState(PBS_ControllerKeyEnum keyValue, PBS_SwitchEnum state, int displayId) throws RemoteException {
        return service.pbsSetControllerKeyState(keyValue, state, displayId);
    }

    @Override
    public int pbsInstallOTAPackage(String otaFilePath, int displayId) throws RemoteException {
        return service.pbsInstallOTAPackage(otaFilePath, displayId);
    }

    @Override
    public void pbsStartRecordScreenBySurface(Surface surface, int width, int height, int displayId) throws RemoteException {
        // The Surface, width and height are forwarded unchanged to the service's screen-recording
        // call. The stop call below takes only a displayId.
        service.pbsStartRecordScreenBySurface(surface, width, height, displayId);
    }

    @Override
    public void pbsStopRecordScreenBySurface(int displayId) throws RemoteException {
        service.pbsStopRecordScreenBySurface(displayId);
    }

    @Override
    public void pbsStartRecordAudio(AudioFormat mAudioFormat, IBytesCallback callback, int displayId) throws RemoteException {
        // Audio data arrives through the IBytesCallback. The AudioFormat argument is passed along
        // unchanged.
        service.pbsStartRecordAudio(mAudioFormat, callback, displayId);
    }

    @Override
    public void pbsStopRecordAudio(int displayId) throws RemoteException {
        service.pbsStopRecordAudio(displayId);
    }

    @Override
    public void pbsRemoveBondBLEDevice(BluetoothDevice device, int type) throws RemoteException {
        service.pbsRemoveBondBLEDevice(device, type);
    }

    @Override
    public void pbsBTDeviceSetPairingConfirmation(BluetoothDevice device, boolean confirm, int displayId) throws RemoteException {
        service.pbsBTDeviceSetPairingConfirmation(device, confirm, displayId);
    }

    @Override
    public void pbsGetSwitchSystemFunctionStatus(PBS_SystemFunctionSwitchEnum switchStatus, IIntCallback callback, int displayId) throws RemoteException {
        service.pbsGetSwitchSystemFunctionStatus(switchStatus, callback, displayId);
    }

    @Override
    public String pbsSwitchGetUsbConfigurationOption(int displayId) throws RemoteException {
        return service.pbsSwitchGetUsbConfigurationOption(displayId);
    }

    @Override
    public String pbsGetCurrentLauncher(int displayId) throws RemoteException {
        return service.pbsGetCurrentLauncher(displayId);
    }

    @Override
    public PBS_ScreenOffDelayTimeEnum pbsPropertyGetScreenOffDelay(int displayId) throws RemoteException {
        return service.pbsPropertyGetScreenOffDelay(displayId);
    }

    @Override
    public PBS_SleepDelayTimeEnum pbsPropertyGetSleepDelay(int displayId) throws RemoteException {
        return service.pbsPropertyGetSleepDelay(displayId);
    }

    @Override
    public String pbsGetAutoConnectWiFiConfig(int displayId) throws RemoteException {
        return service.pbsGetAutoConnectWiFiConfig(displayId);
    }

    @Override
    public String pbsGetAutoMiracastConfig(int displayId) throws RemoteException {
        return service.pbsGetAutoMiracastConfig(displayId);
    }

    @Override
    public String pbsGetTimingStartupStatus(int displayId) throws RemoteException {
        return service.pbsGetTimingStartupStatus(displayId);
    }

    @Override
    public String pbsGetTimingShutdownStatus(int displayId) throws RemoteException {
        return service.pbsGetTimingShutdownStatus(displayId);
    }

    @Override
    public String pbsPropertyGetPowerKeyStatus(int displayId) throws RemoteException {
        return service.pbsPropertyGetPowerKeyStatus(displayId);
    }

    @Override
    public int pbsGetEnterKeyStatus(int displayId) throws RemoteException {
        return service.pbsGetEnterKeyStatus(displayId);
    }

    @Override
    public int pbsGetVolumeKeyStatus(int displayId) throws RemoteException {
        return service.pbsGetVolumeKeyStatus(displayId);
    }

    @Override
    public int pbsGetBackKeyStatus(int displayId) throws RemoteException {
        return service.pbsGetBackKeyStatus(displayId);
    }

    @Override
    public String pbsPropertyGetHomKeyStatus(PBS_HomeEventEnum eventType, int displayId) throws RemoteException {
        return service.pbsPropertyGetHomKeyStatus(eventType, displayId);
    }

    @Override
    public int pbsGetControllerKeyState(PBS_ControllerKeyEnum keyValue, int displayId) throws RemoteException {
        return service.pbsGetControllerKeyState(keyValue, displayId);
    }

    @Override
    public PBS_SwitchEnum pbsControlGetPowerOffWithUSBCable(int displayId) throws RemoteException {
        return service.pbsControlGetPowerOffWithUSBCable(displayId);
    }

    @Override
    public int pbsPicoCastInit(IIntCallback callback, int displayId) throws RemoteException {
        // Returns an int at once and also hands over a callback. Both the return value and any
        // later callback come from the service.
        return service.pbsPicoCastInit(callback, displayId);
    }

    @Override
    public int pbsPicoCastSetShowAuthorization(int show, int displayId) throws RemoteException {
        return service.pbsPicoCastSetShowAuthorization(show, displayId);
    }

    @Override
    public int pbsPicoCastGetShowAuthorization(int displayId) throws RemoteException {
        return service.pbsPicoCastGetShowAuthorization(displayId);
    }

    @Override
    public String pbsPicoCastGetUrl(PBS_PICOCastUrlTypeEnum type, int displayId) throws RemoteException {
        return service.pbsPicoCastGetUrl(type, displayId);
    }

    @Override
    public int pbsPicoCastStopCast(int displayId) throws RemoteException {
        return service.pbsPicoCastStopCast(displayId);
    }

    @Override
    public int pbsPicoCastSetOption(PBS_PICOCastOptionOrStatusEnum option, PBS_PICOCastOptionValueEnum value, int displayId) throws RemoteException {
        return service.pbsPicoCastSetOption(option, value, displayId);
    }

    @Override
    public PBS_PICOCastOptionValueEnum pbsPicoCastGetOptionOrStatus(PBS_PICOCastOptionOrStatusEnum type, int displayId) throws RemoteException {
        return service.pbsPicoCastGetOptionOrStatus(type, displayId);
    }

    @Override
    public void pbsSetControllerPairTime(PBS_ControllerPairTimeEnum time, IIntCallback callback, int displayId) throws RemoteException {
        service.pbsSetControllerPairTime(time, callback, displayId);
    }

    @Override
    public void pbsGetControllerPairTime(IGetControllerPairTimeCallback callback, int displayId) throws RemoteException {
        service.pbsGetControllerPairTime(callback, displayId);
    }

    @Override
    public int pbsSetSystemLanguage(String language, int displayId) throws RemoteException {
        return service.pbsSetSystemLanguage(language, displayId);
    }

    @Override
    public String pbsGetSystemLanguage(int displayId) throws RemoteException {
        return service.pbsGetSystemLanguage(displayId);
    }

    @Override
    public int pbsConfigWifi(String ssid, String psk, int displayId) throws RemoteException {
        return service.pbsConfigWifi(ssid, psk, displayId);
    }

    @Override
    public String[] pbsGetConfiguredWifi(int displayId) throws RemoteException {
        return service.pbsGetConfiguredWifi(displayId);
    }

    @Override
    public int pbsSetSystemCountryCode(String countryCode, IIntCallback callback, int displayId) throws RemoteException {
        return service.pbsSetSystemCountryCode(countryCode, callback, displayId);
    }

    @Override
    public String pbsGetSystemCountryCode(int displayId) throws RemoteException {
        return service.pbsGetSystemCountryCode(displayId);
    }

    @Override
    public int pbsSetSkipInitSettingPage(int open, int displayId) throws RemoteException {
        return service.pbsSetSkipInitSettingPage(open, displayId);
    }

    @Override
    public int pbsGetSkipInitSettingPage(int displayId) throws RemoteException {
        return service.pbsGetSkipInitSettingPage(displayId);
    }

    @Override
    public int pbsIsInitSettingComplete(int displayId) throws RemoteException {
        return service.pbsIsInitSettingComplete(displayId);
    }

    @Override
    public int pbsStartActivity(String packageName, String activityName, String action, String categorys, String[] extraName, int[] extraValue, int displayId) throws RemoteException {
        return service.pbsStartActivity(packageName, activityName, action, categorys, extraName, extraValue, displayId);
    }

    @Override
    public int pbsCustomizeAppLibrary(String[] packageNames, PBS_SwitchEnum status, int displayId) throws RemoteException {
        return service.pbsCustomizeAppLibrary(packageNames, status, displayId);
    }

    @Override
    public int[] pbsGetControllerBattery(int displayId) throws RemoteException {
        return service.pbsGetControllerBattery(displayId);
    }

    @Override
    public int pbsGetControllerConnectState(int displayId) throws RemoteException {
        return service.pbsGetControllerConnectState(displayId);
    }

    @Override
    public String pbsGetAppLibraryHideList(int displayId) throws RemoteException {
        return service.pbsGetAppLibraryHideList(displayId);
    }

    @Override
    public int pbsSetScreenCastAudioOutput(PBS_ScreencastAudioOutputEnum type, int displayId) throws RemoteException {
        return service.pbsSetScreenCastAudioOutput(type, displayId);
    }

    @Override
    public PBS_ScreencastAudioOutputEnum pbsGetScreenCastAudioOutput(int displayId) throws RemoteException {
        return service.pbsGetScreenCastAudioOutput(displayId);
    }

    @Override
    public int pbsCustomizeSettingsTabStatus(PBS_CustomizeSettingsTabEnum tabName, PBS_SwitchEnum status, int displayId) throws RemoteException {
        return service.pbsCustomizeSettingsTabStatus(tabName, status, displayId);
    }

    @Override
    public PBS_SwitchEnum pbsGetCustomizeSettingsTabStatus(PBS_CustomizeSettingsTabEnum tabName, int displayId) throws RemoteException {
        return service.pbsGetCustomizeSettingsTabStatus(tabName, displayId);
    }

    @Override
    public Bundle pbsCommonMessageLocked(String path, Bundle in) throws RemoteException {
        // This is the generic synchronous channel: the path picks the operation and the Bundle
        // carries its arguments. The helpers below that expect an immediate result code build on
        // it.
        return service.pbsCommonMessageLocked(path, in);
    }

    @Override
    public boolean pbsCommonMessageAsync(String path, Bundle in, IBundleCallback callback) throws RemoteException {
        // This is the asynchronous counterpart. Its boolean return comes from the service, while
        // the real reply Bundle arrives on the callback. Every helper below that uses it ignores
        // this boolean.
        return service.pbsCommonMessageAsync(path, in, callback);
    }

    @Override
    public ServiceVersion pbsGetServiceVersionLocked() throws RemoteException {
        Bundle bundle;
        try {
            // BundleUtils.zipJson() called with no arguments supplies the request Bundle for the
            // version query.
            bundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_GET_SERVICE_VERSION, BundleUtils.zipJson());
        } catch (RemoteException e) {
            // The exception is logged and then rethrown, so the caller still sees the
            // RemoteException. Only a successful reply reaches the fallback below.
            e.printStackTrace();
            throw e;
        }
        // findIn looks for a ServiceVersion inside the reply. When none is found, a
        // default-constructed ServiceVersion is returned, so a successful call never yields null.
        var model = BundleUtils.findIn(bundle, ServiceVersion.class);
        return model != null ? model : new ServiceVersion();
    }

    @Override
    public void pbsRequestSystemPermissionAsync(SystemPermission permission, boolean on, Consumer<Boolean> callback) throws RemoteException {
        try {
            pbsCommonMessageAsync(
                    MessageConstant.Method.METHOD_REQUEST_PERMISSION,
                    BundleUtils.zipJson(
                            permission.asJson(),
                            (on ? Switch.ON : Switch.OFF).asJson()
                    ),
                    new IBundleCallback.Stub() {
                        @Override
                        public void callBack(Bundle result) {
                            // A reply with no Boolean value is treated as false. For example, an
                            // empty result Bundle leads to callback.accept(false).
                            Object value = BundleUtils.simpleValue(result, Boolean.class);
                            boolean code = value != null ? (boolean) value : false;
                            // A null consumer still lets the request go out, but the reply is
                            // dropped.
                            if (callback != null) callback.accept(code);
                        }
                    }
            );
        } catch (RemoteException e) {
            // Unlike pbsSetIPD, a send failure is rethrown here rather than turned into a
            // callback. In that case the consumer is never called.
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void pbsSetIPD(float ipd, Consumer<Integer> callback) {
        try {
            pbsCommonMessageAsync(
                    MessageConstant.Method.METHOD_SET_IPD,
                    BundleUtils.zipJson(new IPDModel(ipd).asJson()),
                    new IBundleCallback.Stub() {
                        @Override
                        public void callBack(Bundle result) throws RemoteException {
                            // The code is read with Bundle.getInt and no default, so a reply
                            // missing RESULT_CODE_TAG is delivered as 0 rather than FAIL_CODE.
                            if (callback != null)
                                callback.accept(result.getInt(MessageConstant.RESULT_CODE_TAG));
                        }
                    }
            );
        } catch (RemoteException e) {
            e.printStackTrace();
            if (callback != null)
                callback.accept(ResultCode.FAIL_CODE);
        }
    }

    @Override
    public int clearIPDCatch(int displayId) {
        // The result starts as null so that both a RemoteException and a null reply fall through
        // to FAIL_CODE in the return below.
        Bundle result = null;
        try {
            // The request is an empty Bundle; only the method path tells the service what to do.
            result = pbsCommonMessageLocked(MessageConstant.Method.METHOD_CLEAR_IPD_CATCH, new Bundle());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // For example, if the call throws, result stays null and FAIL_CODE is returned. If a reply
        // arrives without RESULT_CODE_TAG, getInt yields 0.
        return result != null ? result.getInt(MessageConstant.RESULT_CODE_TAG) : ResultCode.FAIL_CODE;
    }

    /**
     * Registers a marker listener through the synchronous channel. The int returned reflects only
     * the registration reply, and marker data arrives later through callBack.
     */
    @Override
    public int setMarkerInfoCallback(Consumer<MarkerInfo[]> markerInfoCallback) {
        Bundle in = new Bundle();
        IBundleCallback callback = new IBundleCallback.Stub() {
            @Override
            public void callBack(Bundle result) throws RemoteException {
                // Setting the class loader lets getParcelableArray unmarshal MarkerInfo objects.
                // Without it, the Bundle's default loader may fail to find the MarkerInfo class.
                result.setClassLoader(MarkerInfo.class.getClassLoader());
                Parcelable[] infos = result.getParcelableArray(MessageConstant.SetMarkerCallbackKey.KEY_BUNDLE_MARKER_INFO);
                // getParcelableArray returns a Parcelable[], which cannot be cast to MarkerInfo[]
                // as a whole, so the elements are copied one by one. For example, three
                // parcelables produce a MarkerInfo[3] holding the same three objects.
                MarkerInfo[] array = new MarkerInfo[infos.length];
                for (int i = 0; i < infos.length; i++) {
                    array[i] = (MarkerInfo) infos[i];
                }
                markerInfoCallback.accept(array);
            }
        };
        // The callback travels as its binder under the callback key, which lets the service call
        // back into this process.
        in.putBinder(MessageConstant.SetMarkerCallbackKey.KEY_MARKER_INFO_BUNDLE_CALLBACK, callback.asBinder());
        // The result stays at FAIL_CODE unless a non-null reply arrives. A RemoteException or a
        // null Bundle both return FAIL_CODE.
        int result = ResultCode.FAIL_CODE;
        try {
            Bundle bundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_MARKER_INFO_CALLBACK, in);
            result = bundle != null ? bundle.getInt(MessageConstant.RESULT_CODE_TAG) : ResultCode.FAIL_CODE;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int setMarkerInfoCallbackF(Consumer<MarkerInfoF[]> markerInfoCallback) {
        // Builds on setMarkerInfoCallback, so registration, the result code and failure handling
        // are identical. Each delivered MarkerInfo[] is passed through MarkerInfoF.convert before
        // it reaches the caller's consumer.
        return setMarkerInfoCallback(new Consumer<MarkerInfo[]>() {
            @Override
            public void accept(MarkerInfo[] markerInfos) {
                markerInfoCallback.accept(MarkerInfoF.convert(markerInfos));
            }
        });
    }

    @Override
    public int setPicoCastMediaFormat(PicoCastMediaFormat mediaFormat, int extensionBit) {
        Bundle in = new Bundle();
        // The media format goes in as a Parcelable under the PicoCast key, and extensionBit goes
        // in as a plain int next to it.
        in.putParcelable(MessageConstant.PicoCastKey.KEY_MEDIA_FORMAT, mediaFormat);
        in.putInt(MessageConstant.EXTENSION_BIT_KEY, extensionBit);
        int result = ResultCode.FAIL_CODE;
        try {
            Bundle bundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_PICO_CAST_SET_MEDIA_FORMAT, in);
            // A null reply maps to FAIL_CODE. A reply without RESULT_CODE_TAG yields 0, because no
            // default is given to getInt.
            result = bundle != null ? bundle.getInt(MessageConstant.RESULT_CODE_TAG) : ResultCode.FAIL_CODE;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int gotoSeeThroughFloorSetting(int displayId) {
        // FAIL_CODE is the starting value, so a RemoteException or a null reply both return it.
        int result = ResultCode.FAIL_CODE;
        try {
            Bundle bundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING, new Bundle());
            // Here getInt is given FAIL_CODE as its default, so a reply lacking RESULT_CODE_TAG
            // also returns FAIL_CODE, unlike clearIPDCatch, which would return 0.
            if (bundle != null)
                result = bundle.getInt(MessageConstant.RESULT_CODE_TAG, ResultCode.FAIL_CODE);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int fileCopy(String fileSrcPath, String fileDstPath, IFileCopyCallback callback) {
        // FAIL_CODE is kept unless the service replies with a code. The copy's progress or
        // completion is reported separately through the IFileCopyCallback.
        int result = ResultCode.FAIL_CODE;
        try {
            Bundle in = new Bundle();
            in.putString(MessageConstant.CopyFileKey.KEY_SRC_PATH, fileSrcPath);
            in.putString(MessageConstant.CopyFileKey.KEY_DST_PATH, fileDstPath);
            // The callback must not be null: asBinder is called on it, and the resulting
            // NullPointerException is not caught by the RemoteException handler.
            in.putBinder(MessageConstant.CopyFileKey.KEY_CALL_BACK, callback.asBinder());
            // The value returned comes from this synchronous reply, while later copy events go to
            // the callback binder placed in the request.
            Bundle bundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_COPY_FILE, in);
            if (bundle != null)
                result = bundle.getInt(MessageConstant.RESULT_CODE_TAG, ResultCode.FAIL_CODE);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void isMapInEffect(String filePath, IIntCallback callback, int displayId) {
        try {
            Bundle in = new Bundle();
            in.putString(MessageConstant.LargeSpace.KEY_MAP_PATH, filePath);
            pbsCommonMessageAsync(
                MessageConstant.Method.METHOD_MAP_IS_EFFECT,
                in,
                new IBundleCallback.Stub() {
                    @Override
                    public void callBack(Bundle bundle) throws RemoteException {
                        if (callback != null)
                            callback.callback(bundle.getInt(MessageConstant.RESULT_CODE_TAG));
                    }
                });
        } catch (RemoteException e) {
            e.printStackTrace();
            // A nested try is needed because IIntCallback.callback itself declares
            // RemoteException. A failure while reporting FAIL_CODE is only logged.
            try {
                if (callback != null)
                    callback.callback(ResultCode.FAIL_CODE);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void importMapByPath(String filePath, IIntCallback callback, int displayId) {
        try {
            Bundle in = new Bundle();
            in.putString(MessageConstant.LargeSpace.KEY_MAP_PATH, filePath);
            pbsCommonMessageAsync(
                MessageConstant.Method.METHOD_IMPORT_MAP,
                in,
                new IBundleCallback.Stub() {
                    @Override
                    public void callBack(Bundle bundle) throws RemoteException {
                        // A null callback still lets the import request go out, but its result is
                        // discarded.
                        if (callback != null)
                            callback.callback(bundle.getInt(MessageConstant.RESULT_CODE_TAG));
                    }
                });
        } catch (RemoteException e) {
            e.printStackTrace();
            try {
                if (callback != null)
                    callback.callback(ResultCode.FAIL_CODE);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
}
