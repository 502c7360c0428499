/*
 * Keeps the music stream volume in step with the voice call volume while syncing is enabled.
 * Enable(true) registers an observer for Settings.System and all its descendant URIs, with a
 * Handler bound to the calling thread's looper. When the voice speaker volume setting changes, the
 * observer rescales the call volume onto the music range. Enable(false) unregisters the observer
 * and drops it, and repeating a call with the same flag does nothing.
 */
package com.telbelix.photon.audio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

public class VolumeSync {

    private final String TAG = "[PV] [VS]";
    Activity activity;

    public VolumeSync(Activity activity) {
        this.activity = activity;
        Log.d(TAG, "VolumeSync imitialized");
    }

    private ContentObserver observer;

    public void Enable(boolean enabledSync) {
        if (enabledSync) {

            if (observer == null) {
                // The observer is created only when absent, so a second Enable(true) keeps the
                // existing registration instead of adding a duplicate.
                observer = new ContentObserver(this.activity.getApplicationContext(),new Handler());
                                this.activity.getApplicationContext().getContentResolver().
                    registerContentObserver(Settings.System.CONTENT_URI, true, observer);
            }

        } else {

            if (observer != null) {
                this.activity.getApplicationContext().getContentResolver().
                        unregisterContentObserver(observer);
                observer = null;
            }

        }
    }

    class ContentObserver extends android.database.ContentObserver {
        private AudioManager audioManager;

        public ContentObserver(Context context,Handler handler) {
            super(handler);

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (uri.toString().equals("content://settings/system/volume_voice_speaker")) {
                // Mirror the call volume onto the music stream, scaled to its range
                int callVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int maxCallVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);

                // Integer division truncates. Call volume 3 of 5 with a music maximum of 15 gives
                // 3*15/5 = 9, while call volume 2 of 7 gives 30/7 = 4.
                int musicVolume = callVolume * maxMusicVolume / maxCallVolume;
                // Flags 0 change the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
            }
        }
    }
}
