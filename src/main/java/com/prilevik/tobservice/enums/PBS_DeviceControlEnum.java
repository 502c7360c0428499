/*
 * Device power actions, reboot or shutdown, passed across processes as Parcelable values whose
 * index equals the ordinal.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_DeviceControlEnum
        implements Parcelable {
    DEVICE_CONTROL_REBOOT(0), // reboot
    DEVICE_CONTROL_SHUTDOWN(1), // shutdown
    ;

    private int index;

    PBS_DeviceControlEnum(int index) {
        this.index = index;
    }

    PBS_DeviceControlEnum(Parcel in) {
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

    public static final Creator<PBS_DeviceControlEnum> CREATOR = new Creator<PBS_DeviceControlEnum>() {
        public PBS_DeviceControlEnum createFromParcel(Parcel in) {
            // Reads the index and selects values()[index]: 0 gives DEVICE_CONTROL_REBOOT, 1 gives
            // DEVICE_CONTROL_SHUTDOWN, and any other int throws ArrayIndexOutOfBoundsException.
            return PBS_DeviceControlEnum.values()[in.readInt()];
        }

        public PBS_DeviceControlEnum[] newArray(int size) {
            return new PBS_DeviceControlEnum[size];
        }
    };
}
