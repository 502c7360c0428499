/*
 * Lists the selectable screen-off delays, each carrying its int value, with NEVER marked by -1.
 * Unlike the ordinal-based enums here, parceling writes the value itself and the reader maps it
 * back through an explicit switch, so the indexes need not follow declaration order but each new
 * constant needs a matching case.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_ScreenOffDelayTimeEnum implements Parcelable {
    THREE(3),
    TEN(10),
    THIRTY(30),
    SIXTY(60),
    THREE_HUNDRED(300),
    SIX_HUNDRED(600),
    NEVER(-1);

    /**
     * Holds the delay value itself, which is also the wire format; -1 is reserved for NEVER.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    PBS_ScreenOffDelayTimeEnum(int index) {
        this.index = index;
    }

    PBS_ScreenOffDelayTimeEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_ScreenOffDelayTimeEnum> CREATOR = new Creator<PBS_ScreenOffDelayTimeEnum>() {
        @Override
        public PBS_ScreenOffDelayTimeEnum createFromParcel(Parcel in) {
            // Default for any value not listed below: reading 45 or 0 yields THREE instead of
            // throwing.
            PBS_ScreenOffDelayTimeEnum eEnumResult = PBS_ScreenOffDelayTimeEnum.THREE;
            switch (in.readInt()) {
                case -1:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.NEVER;
                    break;
                case 3:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.THREE;
                    break;
                case 10:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.TEN;
                    break;
                case 30:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.THIRTY;
                    break;
                case 60:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.SIXTY;
                    break;
                case 300:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.THREE_HUNDRED;
                    break;
                case 600:
                    eEnumResult = PBS_ScreenOffDelayTimeEnum.SIX_HUNDRED;
                    break;
                default:
                    break;
            }
            return eEnumResult;
        }

        @Override
        public PBS_ScreenOffDelayTimeEnum[] newArray(int size) {
            return new PBS_ScreenOffDelayTimeEnum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the value, not the ordinal, so the cases in createFromParcel must cover every
        // index declared above.
        dest.writeInt(this.index);
    }

    public void readFromParcel(Parcel src) {
        this.index = src.readInt();
    }
}
