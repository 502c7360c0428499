/*
 * Enumerates screencast audio outputs (sink, target, or both) as Parcelable values sent as their
 * index 1 to 3. Both createFromParcel and getFromIndex map an int back to a constant and fall back
 * to AUDIO_SINK_TARGET for anything unknown, so the two decoders give the same result for every
 * input.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_ScreencastAudioOutputEnum implements Parcelable {
    AUDIO_SINK(1),
    AUDIO_TARGET(2),
    AUDIO_SINK_TARGET(3);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_ScreencastAudioOutputEnum(int index) {
        this.index = index;
    }

    PBS_ScreencastAudioOutputEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_ScreencastAudioOutputEnum> CREATOR = new Creator<PBS_ScreencastAudioOutputEnum>() {
        @Override
        public PBS_ScreencastAudioOutputEnum createFromParcel(Parcel in) {
            // Fallback for unrecognised input; reading 0 or 4 yields AUDIO_SINK_TARGET, matching
            // getFromIndex.
            PBS_ScreencastAudioOutputEnum eEnumResult = PBS_ScreencastAudioOutputEnum.AUDIO_SINK_TARGET;
            switch (in.readInt()) {
                case 1:
                    eEnumResult = PBS_ScreencastAudioOutputEnum.AUDIO_SINK;
                    break;
                case 2:
                    eEnumResult = PBS_ScreencastAudioOutputEnum.AUDIO_TARGET;
                    break;
                case 3:
                    eEnumResult = PBS_ScreencastAudioOutputEnum.AUDIO_SINK_TARGET;
                    break;
                default:
                    break;
            }
            return eEnumResult;
        }

        @Override
        public PBS_ScreencastAudioOutputEnum[] newArray(int size) {
            return new PBS_ScreencastAudioOutputEnum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
    }

    public void readFromParcel(Parcel src) {
        index = src.readInt();
    }

    /**
     * Linear search over values() by index, so it picks up new constants without edits;
     * getFromIndex(2) returns AUDIO_TARGET and getFromIndex(0) falls through to AUDIO_SINK_TARGET.
     */
    public static PBS_ScreencastAudioOutputEnum getFromIndex(int index) {
        for (PBS_ScreencastAudioOutputEnum e : PBS_ScreencastAudioOutputEnum.values()) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return PBS_ScreencastAudioOutputEnum.AUDIO_SINK_TARGET;
    }
}
