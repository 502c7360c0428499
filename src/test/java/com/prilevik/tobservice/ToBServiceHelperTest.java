/*
 * Drives ToBServiceHelper and the IToBServiceProxy it hands out against a ToBService bound through
 * Robolectric. It checks binding, rebinding after the service dies, and that each proxy call
 * reaches the service and answers back. startDevice and bind are shared with other tests. The
 * first clears the helper's static instance and registers a newly created service for TOB_SERVICE.
 * The second binds and idles the main looper so the connection is delivered before the proxy is
 * read. The service records each call it gets, and tests read these through calls and lastArgs.
 */
package com.prilevik.tobservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.prilevik.tobservice.enums.PBS_ControllerPairTimeEnum;
import com.prilevik.tobservice.enums.PBS_PackageControlEnum;
import com.prilevik.tobservice.enums.PBS_ScreenOffDelayTimeEnum;
import com.prilevik.tobservice.impl.ToBServiceProxyImpl;
import com.prilevik.tobservice.interfaces.IFileCopyCallback;
import com.prilevik.tobservice.interfaces.IGetControllerPairTimeCallback;
import com.prilevik.tobservice.interfaces.IIntCallback;
import com.prilevik.tobservice.interfaces.IToBService;
import com.prilevik.tobservice.interfaces.IToBServiceProxy;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.message.MessageConstant;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.MarkerInfoF;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.SystemPermission;
import com.prilevik.tobservice.resultcode.ResultCode;
import com.prilevik.tobservice.service.ToBService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToBServiceHelperTest {
    /**
     * The tests register the service under this name, so it has to be the component the helper
     * binds; the example host uses the same package and class.
     */
    static final ComponentName TOB_SERVICE =
            new ComponentName("com.prilevik.tobservice", "com.prilevik.tobservice.service.ToBService");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    private final List<Boolean> connections = new ArrayList<>();
    private ServiceController<ToBService> controller;
    private ToBService device;
    private IToBServiceProxy proxy;

    /** A fresh helper, as in a newly started app, with the stand-in answering for the component. */
    public static ServiceController<ToBService> startDevice() throws Exception {
        // Clearing the static instance drops any helper an earlier test bound, so getInstance
        // starts unbound, as bindsGivesTheProxyAndUnbinds checks first.
        Field instance = ToBServiceHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // create runs the service's onCreate. onBind(null) then yields the binder Robolectric
        // gives to bindService for TOB_SERVICE. The controller is returned so a test can destroy
        // the service later.
        ServiceController<ToBService> controller = Robolectric.buildService(ToBService.class).create();
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(TOB_SERVICE, controller.get().onBind(null));
        return controller;
    }

    public static IToBServiceProxy bind(ToBServiceHelper.BindCallBack callBack) {
        ToBServiceHelper.getInstance().bindTobService(RuntimeEnvironment.getApplication(), callBack);
        // Robolectric delivers the service connection through the main looper, so before this idle
        // the callback has not run and the proxy is not yet set.
        shadowOf(Looper.getMainLooper()).idle();
        return (IToBServiceProxy) ToBServiceHelper.getInstance().getServiceBinder();
    }

    @Before
    public void setUp() throws Exception {
        controller = startDevice();
        device = controller.get();
    }

    @Test
    public void bindsGivesTheProxyAndUnbinds() {
        // Before any bind, the helper has no binder to give.
        assertNull(ToBServiceHelper.getInstance().getServiceBinder());
        proxy = bind(connections::add);
        // The bind callback hears true exactly once.
        assertEquals(List.of(true), connections);
        assertTrue(proxy instanceof ToBServiceProxyImpl);

        // Unbinding releases one connection and does not call the bind callback again, so the list
        // still holds a single true.
        ToBServiceHelper.getInstance().unBindTobService(application);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
        assertEquals(List.of(true), connections);
    }

    @Test
    public void deadBinderMakesGetServiceBinderRebind() throws Exception {
        bind(connections::add);
        // After destroy, a new service is registered under the same component, so the rebind that
        // follows finds it rather than the destroyed one.
        controller.destroy();
        ServiceController<ToBService> restarted = Robolectric.buildService(ToBService.class).create();
        shadowOf(application).setComponentNameAndServiceForBindService(TOB_SERVICE, restarted.get().onBind(null));

        // The test expects getServiceBinder to answer null for the dead binder and start a new
        // bind. Idling delivers that bind, and the callback hears a second true.
        assertNull(ToBServiceHelper.getInstance().getServiceBinder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, true), connections);
        ((IToBServiceProxy) ToBServiceHelper.getInstance().getServiceBinder()).pbsScreenOn();
        // The first call the restarted service records is this one, which shows the proxy now
        // talks to the new service.
        assertEquals("pbsScreenOn", restarted.get().calls.get(0).method());
    }

    @Test
    public void deviceCallsReachTheServiceAndAnswerBack() throws Exception {
        proxy = bind(connections::add);
        // -1 means no answer has arrived yet.
        int[] codes = {-1, -1};
        IIntCallback install = new IIntCallback.Stub() {
            @Override
            public void callback(int result) {
                codes[0] = result;
            }
        };
        // The service records the arguments exactly as passed, down to the same callback object.
        // It answers through install before returning, which is why codes[0] can be checked right
        // away.
        proxy.pbsControlAPPManger(PBS_PackageControlEnum.PACKAGE_SILENCE_INSTALL, "/sdcard/app.apk", 0, install);
        assertEquals(List.of(PBS_PackageControlEnum.PACKAGE_SILENCE_INSTALL, "/sdcard/app.apk", 0, install),
                device.lastArgs("pbsControlAPPManger"));
        assertEquals(ResultCode.SUCCESS_CODE, codes[0]);

        // Each setter is followed by its getter to check the value round trip through the service.
        // The null callbacks show these setters work without one.
        proxy.pbsSetSystemLanguage("fr", 0);
        assertEquals("fr", proxy.pbsGetSystemLanguage(0));
        proxy.pbsPropertySetScreenOffDelay(PBS_ScreenOffDelayTimeEnum.SIXTY, null);
        assertEquals(PBS_ScreenOffDelayTimeEnum.SIXTY, proxy.pbsPropertyGetScreenOffDelay(0));
        proxy.pbsSetControllerPairTime(PBS_ControllerPairTimeEnum.SIX_HUNDRED, null, 0);
        PBS_ControllerPairTimeEnum[] pairTime = new PBS_ControllerPairTimeEnum[1];
        // Pair time comes back through a binder callback, not a return value, and has arrived by
        // the time the call returns.
        proxy.pbsGetControllerPairTime(new IGetControllerPairTimeCallback.Stub() {
            @Override
            public void callback(PBS_ControllerPairTimeEnum time) {
                pairTime[0] = time;
            }
        }, 0);
        assertEquals(PBS_ControllerPairTimeEnum.SIX_HUNDRED, pairTime[0]);
        // The battery query returns an empty array, not null.
        assertEquals(0, proxy.pbsGetControllerBattery(0).length);
    }

    @Test
    public void serviceVersionAndItsEmptyFallback() throws Exception {
        // The version fields come from the service's VERSION_NAME and the build's LAST_COMMIT_ID.
        ServiceVersion version = bind(connections::add).pbsGetServiceVersionLocked();
        assertEquals(ToBService.VERSION_NAME, version.versonName);
        assertEquals(Constants.LAST_COMMIT_ID, version.lastCommitID);

        // A dynamic proxy acts as a service that answers every call with
        // MessageConstant.unSupportedBundle for the first argument. ToBServiceProxyImpl wrapped
        // around it must then return a ServiceVersion whose code and name are null, not throw.
        IToBService older = (IToBService) Proxy.newProxyInstance(IToBService.class.getClassLoader(),
                new Class<?>[]{IToBService.class}, (p, method, args) -> MessageConstant.unSupportedBundle((String) args[0]));
        ServiceVersion fallback = new ToBServiceProxyImpl(older).pbsGetServiceVersionLocked();
        assertNull(fallback.versonCode);
        assertNull(fallback.versonName);
    }

    @Test
    public void systemPermissionRequest() throws Exception {
        proxy = bind(connections::add);
        List<Boolean> answers = new ArrayList<>();
        // A known permission is granted and SYS_PERMISSION_UNDEFINED is refused. Both answers
        // arrive before the list is checked, in call order.
        proxy.pbsRequestSystemPermissionAsync(SystemPermission.SYS_RUNTIME_PERMISSION_STORAGE, true, answers::add);
        proxy.pbsRequestSystemPermissionAsync(SystemPermission.SYS_PERMISSION_UNDEFINED, true, answers::add);
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void setsIpdAndClearsItsCache() {
        proxy = bind(connections::add);
        List<Integer> codes = new ArrayList<>();
        // The result code comes through the Consumer. The test then reads the Bundle sent as the
        // second argument of pbsCommonMessageAsync and finds an IPDModel holding exactly 63.5.
        proxy.pbsSetIPD(63.5f, codes::add);
        assertEquals(List.of(ResultCode.SUCCESS_CODE), codes);
        Bundle sent = (Bundle) device.lastArgs("pbsCommonMessageAsync").get(1);
        assertEquals(63.5f, BundleUtils.findIn(sent, IPDModel.class).ipd, 0f);
        // Clearing the IPD cache answers SUCCESS_CODE directly as its return value.
        assertEquals(ResultCode.SUCCESS_CODE, proxy.clearIPDCatch(0));
    }

    @Test
    public void markerInfoReachesBothCallbacks() throws Exception {
        proxy = bind(connections::add);
        List<MarkerInfo[]> markers = new ArrayList<>();
        List<MarkerInfoF[]> floatMarkers = new ArrayList<>();
        // Registering returns SUCCESS_CODE. After that, reportMarkers on the service delivers
        // arrays to the consumer; here a single marker with id 7.
        assertEquals(ResultCode.SUCCESS_CODE, proxy.setMarkerInfoCallback(markers::add));
        MarkerInfo marker = new MarkerInfo();
        marker.iMarkerId = 7;
        // reserve holds the raw int bits of 1.5f and -2f, so the float callback can be checked for
        // turning them back into floats.
        marker.reserve = new int[]{Float.floatToIntBits(1.5f), Float.floatToIntBits(-2f)};
        device.reportMarkers(marker);
        assertEquals(7, markers.get(0)[0].iMarkerId);

        // Once the float callback is registered, two reported markers arrive as one array of
        // length 2. Each marker's reserve bits read back as 1.5f and -2f, and the id stays 7.
        assertEquals(ResultCode.SUCCESS_CODE, proxy.setMarkerInfoCallbackF(floatMarkers::add));
        device.reportMarkers(marker, marker);
        assertEquals(2, floatMarkers.get(0).length);
        assertArrayEquals(new float[]{1.5f, -2f}, floatMarkers.get(0)[1].reserve, 0f);
        assertEquals(7, floatMarkers.get(0)[1].iMarkerId);
    }

    @Test
    public void picoCastMediaFormatReachesTheService() {
        proxy = bind(connections::add);
        PicoCastMediaFormat format = new PicoCastMediaFormat();
        format.bitrate = 8000;
        // The format goes under media_format and the extension bit under extension_bit in the
        // Bundle sent through pbsCommonMessageLocked, and the call answers SUCCESS_CODE.
        assertEquals(ResultCode.SUCCESS_CODE, proxy.setPicoCastMediaFormat(format, 1));
        Bundle sent = (Bundle) device.lastArgs("pbsCommonMessageLocked").get(1);
        assertEquals(8000, ((PicoCastMediaFormat) sent.getParcelable("media_format")).bitrate);
        assertEquals(1, sent.getInt("extension_bit"));
    }

    @Test
    public void opensSeeThroughFloorSetting() {
        // The call returns SUCCESS_CODE and sends METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING as the
        // first argument of pbsCommonMessageLocked.
        assertEquals(ResultCode.SUCCESS_CODE, bind(connections::add).gotoSeeThroughFloorSetting(0));
        assertEquals(MessageConstant.Method.METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING,
                device.lastArgs("pbsCommonMessageLocked").get(0));
    }

    @Test
    public void fileCopyReportsStartProgressAndFinish() throws Exception {
        proxy = bind(connections::add);
        File source = folder.newFile("map.bin");
        // 20000 bytes may yield more than one progress report, so only the first report (start)
        // and the last two (progress 1.0, then finish 0) are checked.
        Files.write(source.toPath(), new byte[20000]);
        File target = new File(folder.getRoot(), "copy.bin");
        List<String> reports = new ArrayList<>();
        IFileCopyCallback callback = new IFileCopyCallback.Stub() {
            @Override
            public void onCopyStart() {
                reports.add("start");
            }

            @Override
            public void onCopyProgress(double progress) {
                reports.add("progress " + progress);
            }

            @Override
            public void onCopyFinish(int result) {
                reports.add("finish " + result);
            }
        };
        assertEquals(ResultCode.SUCCESS_CODE, proxy.fileCopy(source.getPath(), target.getPath(), callback));
        assertEquals("start", reports.get(0));
        assertEquals("progress 1.0", reports.get(reports.size() - 2));
        assertEquals("finish 0", reports.get(reports.size() - 1));
        // The target holds every byte of the source.
        assertEquals(20000, target.length());

        reports.clear();
        // A missing source gives COPY_FILE_SRC_FILE_NOT_EXIST and a null source gives
        // COPY_FILE_ARGUMENT_IS_NULL. Neither sends any report, not even start, which is why the
        // cleared list stays empty.
        assertEquals(ResultCode.COPY_FILE_SRC_FILE_NOT_EXIST,
                proxy.fileCopy(new File(folder.getRoot(), "none").getPath(), target.getPath(), callback));
        assertEquals(ResultCode.COPY_FILE_ARGUMENT_IS_NULL, proxy.fileCopy(null, target.getPath(), callback));
        assertEquals(List.of(), reports);
    }

    @Test
    public void largeSpaceMapsAnswerByPath() throws Exception {
        proxy = bind(connections::add);
        // newFile creates an empty file, and existence is enough for both the check and the import
        // to succeed.
        String map = folder.newFile("space.map").getPath();
        List<Integer> codes = new ArrayList<>();
        IIntCallback callback = new IIntCallback.Stub() {
            @Override
            public void callback(int result) {
                codes.add(result);
            }
        };
        // The four answers come back in call order. The existing file succeeds for both the check
        // and the import, the empty path gives IMPORT_MAP_PATH_EMPTY, and a path with no file
        // behind it gives IMPORT_MAP_FILE_NOT_EXIST.
        proxy.isMapInEffect(map, callback, 0);
        proxy.importMapByPath(map, callback, 0);
        proxy.importMapByPath("", callback, 0);
        proxy.isMapInEffect(map + ".gone", callback, 0);
        assertEquals(List.of(ResultCode.SUCCESS_CODE, ResultCode.SUCCESS_CODE,
                ResultCode.IMPORT_MAP_PATH_EMPTY, ResultCode.IMPORT_MAP_FILE_NOT_EXIST), codes);
    }
}
