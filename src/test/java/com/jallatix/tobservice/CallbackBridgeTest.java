/*
 * Checks that script-side callbacks wrapped by CallbackBridge hear what the ToB service sends.
 * Each test uses a fresh service and helper from ToBServiceHelperTest and a bound proxy.
 */
package com.jallatix.tobservice;

import static org.junit.Assert.assertEquals;

import com.jallatix.tobservice.interfaces.FileCopyCallback;
import com.prilevik.tobservice.ToBServiceHelperTest;
import com.prilevik.tobservice.interfaces.IToBServiceProxy;
import com.prilevik.tobservice.resultcode.ResultCode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackBridgeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> heard = new ArrayList<>();
    private IToBServiceProxy proxy;

    @Before
    public void setUp() throws Exception {
        // startDevice resets the helper singleton and registers a new service. bind idles the main
        // looper, so the proxy it returns is already connected.
        ToBServiceHelperTest.startDevice();
        proxy = ToBServiceHelperTest.bind(connected -> { });
    }

    @Test
    public void unityFileCopyCallbackHearsTheCopy() throws Exception {
        File source = folder.newFile("scene.bin");
        Files.write(source.toPath(), new byte[10]);
        // With a 10-byte source, the test expects exactly one progress report, 1.0, between start
        // and a finish result of 0.
        int result = proxy.fileCopy(source.getPath(), folder.getRoot().getPath() + "/copy.bin",
                CallbackBridge.fileCopyCallback(new FileCopyCallback() {
                    @Override
                    public void OnCopyProgress(double progress) {
                        heard.add("progress " + progress);
                    }

                    @Override
                    public void OnCopyStart() {
                        heard.add("start");
                    }

                    @Override
                    public void OnCopyFinish(int result) {
                        heard.add("finish " + result);
                    }
                }));
        assertEquals(ResultCode.SUCCESS_CODE, result);
        // Comparing whole lists checks the order of the calls too. Since this runs right after
        // fileCopy returns, all three reports must arrive before the call returns.
        assertEquals(List.of("start", "progress 1.0", "finish 0"), heard);
    }

    @Test
    public void unityResultCallbackReceivesTheAnswer() {
        // An empty path is answered only through the callback, with IMPORT_MAP_PATH_EMPTY and
        // nothing else.
        proxy.importMapByPath("", CallbackBridge.intCallback(code -> heard.add("code " + code)), 0);
        assertEquals(List.of("code " + ResultCode.IMPORT_MAP_PATH_EMPTY), heard);
    }
}
