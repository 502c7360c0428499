package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The action assigned to the home key; the index is what crosses the parcel.
 */
public enum PBS_HomeFunctionEnum
        implements Parcelable {
    VALUE_HOME_GO_TO_SETTING(0),    // go to settings
    VALUE_HOME_BACK(1),            // go back
    VALUE_HOME_RECENTER(2),        // recenter
    VALUE_HOME_OPEN_APP(3),        // open the configured home app
    VALUE_HOME_DISABLE(4),            // forbid home key
    VALUE_HOME_GO_TO_HOME(5),        // go to the desktop
    VALUE_HOME_SEND_BROADCAST(6),    // send a broadcast
    /**
     * Insert new functions only at the end: read-back goes by position in values(), so a constant
     * in the middle shifts every later one.
     */
    VALUE_HOME_CLEAN_MEMORY(7),      // clean memory function
    VALUE_HOME_QUICK_SETTING(8),     // open quick setting module
    VALUE_HOME_SCREEN_CAP(9),        // screen capture
    VALUE_HOME_SCREEN_RECORD(10),    // screen record
    ;

    private int index;

    PBS_HomeFunctionEnum(int index) {
        this.index = index;
    }

    PBS_HomeFunctionEnum(Parcel in) {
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

    public static final Creator<PBS_HomeFunctionEnum> CREATOR = new Creator<PBS_HomeFunctionEnum>() {
        public PBS_HomeFunctionEnum createFromParcel(Parcel in) {
            // A value outside 0..10 throws ArrayIndexOutOfBoundsException.
            return PBS_HomeFunctionEnum.values()[in.readInt()];
        }

        public PBS_HomeFunctionEnum[] newArray(int size) {
            return new PBS_HomeFunctionEnum[size];
        }
    };
}
