/*
 * Names the three video play modes, written to a Parcel as their int index and read back by
 * position in values(). The two stay consistent only while each index matches its place in the
 * declaration.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the player shows a video; index equals ordinal.
 */
public enum PBS_VideoPlayMode implements Parcelable {
    MODE_2D(0),
    MODE_3D(1),
    MODE_360(2);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_VideoPlayMode(int index) {
        this.index = index;
    }

    public static final Creator<PBS_VideoPlayMode> CREATOR = new Creator<PBS_VideoPlayMode>() {
        @Override
        public PBS_VideoPlayMode createFromParcel(Parcel in) {
            // An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return PBS_VideoPlayMode.values()[in.readInt()];
        }

        @Override
        public PBS_VideoPlayMode[] newArray(int size) {
            return new PBS_VideoPlayMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
    }
}
