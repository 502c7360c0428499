/*
 * Home key events as Parcelable values, in four groups of single click, double click and long
 * press: the general home key, then the right controller, left controller and HMD home keys.
 * Indices run 0 to 11 in declaration order.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_HomeEventEnum
        implements Parcelable{
    SINGLE_CLICK(0),        //home
    DOUBLE_CLICK(1),
    LONG_PRESS(2),

    SINGLE_CLICK_RIGHT_CTL(3),        //右手柄home
    DOUBLE_CLICK_RIGHT_CTL(4),
    LONG_PRESS_RIGHT_CTL(5),

    SINGLE_CLICK_LEFT_CTL(6),        //左手柄home
    DOUBLE_CLICK_LEFT_CTL(7),
    LONG_PRESS_LEFT_CTL(8),

    SINGLE_CLICK_HMD(9),        //HMD home
    DOUBLE_CLICK_HMD(10),
    LONG_PRESS_HMD(11),

    ;

    private int index;

    PBS_HomeEventEnum(int index){
        this.index = index;
    }
    PBS_HomeEventEnum(Parcel in){
        this.index = in.readInt();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
    }

    public void readFromParcel(Parcel in){
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PBS_HomeEventEnum> CREATOR = new Creator<PBS_HomeEventEnum>() {
        public PBS_HomeEventEnum createFromParcel(Parcel in) {
            // Decoding by ordinal needs each index to equal its position; DOUBLE_CLICK_LEFT_CTL
            // writes 7 and values()[7] returns it, while 12 or -1 throws
            // ArrayIndexOutOfBoundsException.
            return PBS_HomeEventEnum.values()[in.readInt()];
        }

        public PBS_HomeEventEnum[] newArray(int size) {
            return new PBS_HomeEventEnum[size];
        }
    };
}
