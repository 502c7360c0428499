/*
 * Names the system functions that can be switched on or off, and carries each through a Parcel as
 * its int index. CREATOR reads that int back as a position in values(), so a constant added
 * anywhere but the end, or given an index other than its position, would read back as a different
 * constant.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system function that pbsSwitchSystemFunction turns on or off; index equals ordinal.
 */
public enum PBS_SystemFunctionSwitchEnum implements Parcelable {
    USB_DEBUGGING(0),
    WIFI(1),
    BLUETOOTH(2);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_SystemFunctionSwitchEnum(int index) {
        this.index = index;
    }

    public static final Creator<PBS_SystemFunctionSwitchEnum> CREATOR = new Creator<PBS_SystemFunctionSwitchEnum>() {
        @Override
        public PBS_SystemFunctionSwitchEnum createFromParcel(Parcel in) {
            // An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return PBS_SystemFunctionSwitchEnum.values()[in.readInt()];
        }

        @Override
        public PBS_SystemFunctionSwitchEnum[] newArray(int size) {
            return new PBS_SystemFunctionSwitchEnum[size];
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
