/*
 * Names the device facts that can be queried, and sends each through a Parcel as its int index.
 * Reading uses that int as a position in values(), so the declared order and the indexes must stay
 * in step, or a read returns another constant.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device information that pbsStateGetDeviceInfo asks for; index equals ordinal.
 */
public enum PBS_SystemInfoEnum implements Parcelable {
    DEVICE_MODEL(0),
    SERIAL_NUMBER(1),
    SYSTEM_VERSION(2),
    BATTERY_LEVEL(3);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_SystemInfoEnum(int index) {
        this.index = index;
    }

    public static final Creator<PBS_SystemInfoEnum> CREATOR = new Creator<PBS_SystemInfoEnum>() {
        @Override
        public PBS_SystemInfoEnum createFromParcel(Parcel in) {
            // Any int outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return PBS_SystemInfoEnum.values()[in.readInt()];
        }

        @Override
        public PBS_SystemInfoEnum[] newArray(int size) {
            return new PBS_SystemInfoEnum[size];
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
