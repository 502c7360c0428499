/*
 * Example host: plays the part of the Unity app's C# scripts, which call these classes through JNI,
 * and does no more than they do. Robolectric is the Android host here, with the two stand-ins of
 * stubs/ registered for the headset's ToB service and activation provider. Run it with
 *   mvn -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.rennolor.virtofy.viewer.meta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.jallatix.tobservice.CallbackBridge;
import com.jallatix.tobservice.interfaces.FileCopyCallback;
import com.prilevik.tobactivate.ActivationProvider;
import com.prilevik.tobauthlib.AuthCheckServer;
import com.prilevik.tobauthlib.AuthDataContent;
import com.prilevik.tobauthlib.FeatureType;
import com.prilevik.tobservice.ToBServiceHelper;
import com.prilevik.tobservice.interfaces.IToBServiceProxy;
import com.prilevik.tobservice.service.ToBService;
import com.telbelix.photon.audio.VolumeSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // Unity's player activity, and the device's parts that this machine lacks.
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric hands this binder to any bindService aimed at the given component, so
        // binding reaches a ToBService created right here; onBind receives a null Intent.
        shadowOf(player.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.prilevik.tobservice", ToBService.class.getName()),
                Robolectric.buildService(ToBService.class).create().get().onBind(null));
        // Registers ActivationProvider under AuthDataContent.AUTHORITY so the auth checks below
        // have a provider to read. AuthCheckServerTest expects 0 from authCheck and 1 from
        // featureAuth in this setup.
        Robolectric.setupContentProvider(ActivationProvider.class, AuthDataContent.AUTHORITY);

        System.out.println("activation check: " + AuthCheckServer.authCheck(player));
        System.out.println("feature auth " + FeatureType.FEATURE_GET_CAMERA_INFO + ": "
                + AuthCheckServer.featureAuth(player, FeatureType.FEATURE_GET_CAMERA_INFO, player.getPackageName()));

        // The callback does not run inside bindTobService. Robolectric delivers the connection on
        // the main looper, which the idle below runs, and useDevice is called from there.
        ToBServiceHelper.getInstance().bindTobService(player, connected -> {
            System.out.println("ToB service connected: " + connected);
            if (connected) {
                try {
                    useDevice(player, (IToBServiceProxy) ToBServiceHelper.getInstance().getServiceBinder());
                } catch (Exception e) {
                    // Checked exceptions from useDevice are rethrown unchecked, so the cause is
                    // carried out of the callback.
                    throw new RuntimeException(e);
                }
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Enables VolumeSync, sets the call stream to 4 and announces a change on the
        // voice-speaker setting Uri. Idling the main looper then lets any observer of that Uri run
        // before the music volume is read and printed.
        new VolumeSync(player).Enable(true);
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 4, 0);
        player.getContentResolver().notifyChange(Uri.parse("content://settings/system/volume_voice_speaker"), null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("call volume 4 of " + audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                + " -> music volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                + " of " + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    private static void useDevice(Activity player, IToBServiceProxy device) throws Exception {
        device.pbsSetSystemLanguage("en", 0);
        System.out.println("system language: " + device.pbsGetSystemLanguage(0));
        System.out.println("service version: " + device.pbsGetServiceVersionLocked().versonName);
        // pbsSetIPD takes a Consumer directly, so it needs no CallbackBridge wrapper; fileCopy and
        // importMapByPath take binder callbacks and do.
        device.pbsSetIPD(64f, code -> System.out.println("set IPD 64: " + code));

        File scene = new File(player.getFilesDir(), "scene.bin");
        // Writes 20000 zero bytes, the same size ToBServiceHelperTest copies; there the last
        // progress report is 1.0 and the finish result is 0.
        Files.write(scene.toPath(), new byte[20000]);
        // With this service, every callback report is sent before fileCopy returns its code, so
        // the copy lines print before the file copy line.
        int copied = device.fileCopy(scene.getPath(), new File(player.getCacheDir(), "scene.bin").getPath(),
                CallbackBridge.fileCopyCallback(new FileCopyCallback() {
                    @Override
                    public void OnCopyProgress(double progress) {
                        System.out.printf("copy progress %.2f%n", progress);
                    }

                    @Override
                    public void OnCopyStart() {
                        System.out.println("copy started");
                    }

                    @Override
                    public void OnCopyFinish(int result) {
                        System.out.println("copy finished: " + result);
                    }
                }));
        System.out.println("file copy: " + copied);
        // The import answer arrives through the IIntCallback that CallbackBridge builds from this
        // lambda.
        device.importMapByPath(scene.getPath(), CallbackBridge.intCallback(code -> System.out.println("map import: " + code)), 0);
    }
}
