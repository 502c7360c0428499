/*
 * Parcelable holder for one int bitrate, written to and read from the parcel as a single int.
 */
package com.prilevik.tobservice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PicoCastMediaFormat implements Parcelable {
    /**
     * -1 is the value when built with the no-arg constructor. The parcel constructor overwrites it
     * with whatever int was written.
     */
    public int bitrate = -1;

    public PicoCastMediaFormat() {}

    protected PicoCastMediaFormat(Parcel in) {
        bitrate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PicoCastMediaFormat> CREATOR = new Creator<PicoCastMediaFormat>() {
        @Override
        public PicoCastMediaFormat createFromParcel(Parcel in) {
            return new PicoCastMediaFormat(in);
        }

        @Override
        public PicoCastMediaFormat[] newArray(int size) {
            return new PicoCastMediaFormat[size];
        }
    };
}
