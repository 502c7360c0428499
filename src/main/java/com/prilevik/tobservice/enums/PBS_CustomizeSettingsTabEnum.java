/*
 * Settings tabs passed across processes as Parcelable values; the index written by writeToParcel
 * runs 0 to 6 in declaration order, matching each constant's ordinal.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_CustomizeSettingsTabEnum
        implements Parcelable {
    CUSTOMIZE_SETTINGS_TAB_WLAN(0),
    CUSTOMIZE_SETTINGS_TAB_CONTROLLER(1), // controller
    CUSTOMIZE_SETTINGS_TAB_BLUETOOTH(2), // bluetooth
    CUSTOMIZE_SETTINGS_TAB_DISPLAY(3),
    CUSTOMIZE_SETTINGS_TAB_LAB(4),

    // tab General
    CUSTOMIZE_SETTINGS_TAB_GENERAL_LOCKSCREEN(5),
    CUSTOMIZE_SETTINGS_TAB_GENERAL_FACTORY_RESET(6),

    ;

    private int index;

    PBS_CustomizeSettingsTabEnum(int index) {
        this.index = index;
    }

    PBS_CustomizeSettingsTabEnum(Parcel in) {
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

    public static final Creator<PBS_CustomizeSettingsTabEnum> CREATOR = new Creator<PBS_CustomizeSettingsTabEnum>() {
        public PBS_CustomizeSettingsTabEnum createFromParcel(Parcel in) {
            // Decodes by ordinal, so CUSTOMIZE_SETTINGS_TAB_LAB writes 4 and reads back as
            // values()[4]; a new constant must keep its index equal to its position, and ints
            // outside 0 to 6 throw ArrayIndexOutOfBoundsException.
            return PBS_CustomizeSettingsTabEnum.values()[in.readInt()];
        }

        public PBS_CustomizeSettingsTabEnum[] newArray(int size) {
            return new PBS_CustomizeSettingsTabEnum[size];
        }
    };
}
