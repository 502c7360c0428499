/*
 * Keys for the cast options (resolution level, bitrate level, audio enable) plus the cast switch
 * status, passed as Parcelable values whose index equals the ordinal.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_PICOCastOptionOrStatusEnum
        implements Parcelable {

    OPTION_RESOLUTION_LEVEL(0),   // Resolution Ratio
    OPTION_BITRATE_LEVEL(1),   // Codec rate
    OPTION_AUDIO_ENABLE(2),   // Enabled audio or not

    PICO_CAST_STATUS(3),    // switch state
    ;

    private int index;

    PBS_PICOCastOptionOrStatusEnum(int index) {
        this.index = index;
    }

    PBS_PICOCastOptionOrStatusEnum(Parcel in) {
        this.index = in.readInt();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
    }

    public void readFromParcel(Parcel in) {
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PBS_PICOCastOptionOrStatusEnum> CREATOR = new Creator<PBS_PICOCastOptionOrStatusEnum>() {
        public PBS_PICOCastOptionOrStatusEnum createFromParcel(Parcel in) {
            // Decodes by position, so PICO_CAST_STATUS writes 3 and values()[3] returns it; any
            // int outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return PBS_PICOCastOptionOrStatusEnum.values()[in.readInt()];
        }

        public PBS_PICOCastOptionOrStatusEnum[] newArray(int size) {
            return new PBS_PICOCastOptionOrStatusEnum[size];
        }
    };
}
