/*
 * Names the three power on/off logo and animation slots as Parcelable values whose index is
 * written to a Parcel and read back as a position in values(). Indexes 0 to 2 match the
 * declaration order, which keeps the round trip exact.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_PowerOnOffLogoEnum implements Parcelable {
    PLPowerOnLogo(0),
    PLPowerOnAnimation(1),
    PLPowerOffAnimation(2);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_PowerOnOffLogoEnum(int index) {
        this.index = index;
    }

    PBS_PowerOnOffLogoEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_PowerOnOffLogoEnum> CREATOR = new Creator<PBS_PowerOnOffLogoEnum>() {
        @Override
        public PBS_PowerOnOffLogoEnum createFromParcel(Parcel in) {
            // Reading 2 gives PLPowerOffAnimation; negative values or values above 2 throw.
            return PBS_PowerOnOffLogoEnum.values()[in.readInt()];
        }

        @Override
        public PBS_PowerOnOffLogoEnum[] newArray(int size) {
            return new PBS_PowerOnOffLogoEnum[size];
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
        this.index = src.readInt();
    }
}
