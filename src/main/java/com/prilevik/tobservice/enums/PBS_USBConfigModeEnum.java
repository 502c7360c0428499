/*
 * Names the two roles the USB port can take, and crosses a Parcel as its int index. CREATOR maps
 * that int back by position in values(), so reordering the constants or changing an index would
 * turn MTP into CHARGE on the other side.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the USB port offers to a connected computer; index equals ordinal.
 */
public enum PBS_USBConfigModeEnum implements Parcelable {
    MTP(0),
    CHARGE(1);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_USBConfigModeEnum(int index) {
        this.index = index;
    }

    public static final Creator<PBS_USBConfigModeEnum> CREATOR = new Creator<PBS_USBConfigModeEnum>() {
        @Override
        public PBS_USBConfigModeEnum createFromParcel(Parcel in) {
            // Only 0 and 1 are valid; any other int throws ArrayIndexOutOfBoundsException.
            return PBS_USBConfigModeEnum.values()[in.readInt()];
        }

        @Override
        public PBS_USBConfigModeEnum[] newArray(int size) {
            return new PBS_USBConfigModeEnum[size];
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
