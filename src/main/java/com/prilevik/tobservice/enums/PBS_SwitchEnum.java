/*
 * Represents an on/off switch as a Parcelable enum sent as its int index, with S_ON as 0 and S_OFF
 * as 1, so 1 means off here. The reader turns the int back into a constant by position in
 * values().
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_SwitchEnum implements Parcelable {
    S_ON(0),
    S_OFF(1);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_SwitchEnum(int index) {
        this.index = index;
    }

    PBS_SwitchEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_SwitchEnum> CREATOR = new Creator<PBS_SwitchEnum>() {
        @Override
        public PBS_SwitchEnum createFromParcel(Parcel in) {
            // Index equals ordinal, so 0 decodes to S_ON and 1 to S_OFF; any other value throws.
            return PBS_SwitchEnum.values()[in.readInt()];
        }

        @Override
        public PBS_SwitchEnum[] newArray(int size) {
            return new PBS_SwitchEnum[size];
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
