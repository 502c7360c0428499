/*
 * Controller keys passed across processes as Parcelable values. writeToParcel writes the index
 * field, and CREATOR turns it back into a constant through values(), which works because every
 * index here equals the constant's ordinal.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_ControllerKeyEnum
        implements Parcelable {
    CONTROLLER_KEY_JOYSTICK(0),    // joystick
    CONTROLLER_KEY_MENU(1),        // menu
    CONTROLLER_KEY_TRIGGER(2),    // trigger
    CONTROLLER_KEY_RIGHT_A(3),    // A
    CONTROLLER_KEY_RIGHT_B(4),    // B
    CONTROLLER_KEY_LEFT_X(5),    // X
    CONTROLLER_KEY_LEFT_Y(6),    // Y
    CONTROLLER_KEY_LEFT_GRIP(7),// left grip
    CONTROLLER_KEY_RIGHT_GRIP(8), // right grip
    CONTROLLER_KEY_VOLUME_DOWN(9), // volume down
    CONTROLLER_KEY_VOLUME_UP(10),    // volume up
    CONTROLLER_KEY_CLICK(11),        // click

    ;

    private int index;

    PBS_ControllerKeyEnum(int index) {
        this.index = index;
    }

    PBS_ControllerKeyEnum(Parcel in) {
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

    public static final Creator<PBS_ControllerKeyEnum> CREATOR = new Creator<PBS_ControllerKeyEnum>() {
        public PBS_ControllerKeyEnum createFromParcel(Parcel in) {
            // Indexes values() by the int read, so an index must equal its ordinal:
            // CONTROLLER_KEY_TRIGGER writes 2 and values()[2] is CONTROLLER_KEY_TRIGGER again; any
            // int outside 0 to 11 throws ArrayIndexOutOfBoundsException.
            return PBS_ControllerKeyEnum.values()[in.readInt()];
        }

        public PBS_ControllerKeyEnum[] newArray(int size) {
            return new PBS_ControllerKeyEnum[size];
        }
    };
}
