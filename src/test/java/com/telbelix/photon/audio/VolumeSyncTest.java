/*
 * Checks VolumeSync under Robolectric. While it is enabled, a change notice for the voice-speaker
 * setting makes the music stream follow the call volume, scaled to the music range. Notices for
 * other URIs, and any notice after it is disabled, leave music unchanged. callVolumeTo changes the
 * call volume, posts the notice, and idles the main looper so observer callbacks queued there run
 * before the asserts.
 */
package com.telbelix.photon.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeSyncTest {
    private static final Uri VOICE_SPEAKER = Uri.parse("content://settings/system/volume_voice_speaker");
    private Activity activity;
    private AudioManager audio;
    private VolumeSync sync;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        sync = new VolumeSync(activity);
    }

    private void callVolumeTo(int volume, Uri changed) {
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
        activity.getContentResolver().notifyChange(changed, null);
        // Without idling, the content observer's callback would still be waiting in the queue when
        // the assert reads the music volume.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mirrorsTheCallVolumeOntoMusicOnlyForItsSetting() {
        int maxCall = audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int maxMusic = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        sync.Enable(true);
        // Enabling twice in a row must give the same result as enabling once.
        sync.Enable(true);
        callVolumeTo(3, VOICE_SPEAKER);
        // The scaling multiplies before dividing. With call and music maxima of 5 and 15, that is
        // 3 × 15 / 5 = 9, whereas 3 / 5 × 15 in integer arithmetic would give 0.
        assertEquals(3 * maxMusic / maxCall, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        callVolumeTo(1, Uri.parse("content://settings/system/screen_brightness"));
        // The brightness notice carries call volume 1, yet music keeps its earlier value.
        assertEquals(3 * maxMusic / maxCall, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void nothingFollowsOnceDisabled() {
        // Music is preset to 2 so that an untouched value can be told apart after the notice.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        sync.Enable(true);
        sync.Enable(false);
        callVolumeTo(4, VOICE_SPEAKER);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
