/*
 * Enumerates URL types as Parcelable values whose int index travels through a Parcel.
 * writeToParcel sends the index and createFromParcel uses it as a position in values(), which
 * works because each index equals the constant's ordinal (0, 1, 2).
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_PICOCastUrlTypeEnum implements Parcelable {
    NORMAL_URL(0), //The normal URL
    NO_CONFIRM_URL(1),
    RTMP_URL(2); //The RTMP URL

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_PICOCastUrlTypeEnum(int index) {
        this.index = index;
    }

    PBS_PICOCastUrlTypeEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_PICOCastUrlTypeEnum> CREATOR = new Creator<PBS_PICOCastUrlTypeEnum>() {
        @Override
        public PBS_PICOCastUrlTypeEnum createFromParcel(Parcel in) {
            // Changing an index or the constant order without keeping the two equal would make
            // this lookup return a different constant or throw.
            return PBS_PICOCastUrlTypeEnum.values()[in.readInt()];
        }

        @Override
        public PBS_PICOCastUrlTypeEnum[] newArray(int size) {
            return new PBS_PICOCastUrlTypeEnum[size];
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

    public void readFromParcel(Parcel src) {
        index = src.readInt();
    }
}
