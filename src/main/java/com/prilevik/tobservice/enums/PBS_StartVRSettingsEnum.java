/*
 * Identifies which settings page to open, from Wi-Fi through notifications, as Parcelable values
 * sent as their int index. The reader treats that int as a position in values(), which works only
 * because the indexes run 0 to 6 in declaration order.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_StartVRSettingsEnum implements Parcelable {
    START_VR_SETTINGS_ITEM_WIFI(0),
    START_VR_SETTINGS_ITEM_BLUETOOTH(1),
    START_VR_SETTINGS_ITEM_CONTROLLER(2),
    START_VR_SETTINGS_ITEM_LAB(3),
    START_VR_SETTINGS_ITEM_BRIGHTNESS(4),
    START_VR_SETTINGS_ITEM_GENERAL(5),
    START_VR_SETTINGS_ITEM_NOTIFICATION(6);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_StartVRSettingsEnum(int index) {
        this.index = index;
    }

    PBS_StartVRSettingsEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_StartVRSettingsEnum> CREATOR = new Creator<PBS_StartVRSettingsEnum>() {
        @Override
        public PBS_StartVRSettingsEnum createFromParcel(Parcel in) {
            // Reading 4 gives START_VR_SETTINGS_ITEM_BRIGHTNESS; inserting a constant mid-list
            // without renumbering would shift every later result.
            return PBS_StartVRSettingsEnum.values()[in.readInt()];
        }

        @Override
        public PBS_StartVRSettingsEnum[] newArray(int size) {
            return new PBS_StartVRSettingsEnum[size];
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
