/*
 * Lists the selectable sleep delays, each carrying its int value, with NEVER marked by -1.
 * Parceling writes that value and createFromParcel decodes it through an explicit switch, so
 * declaration order does not matter but every value needs a case there.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_SleepDelayTimeEnum implements Parcelable {
    FIFTEEN(15),
    THIRTY(30),
    SIXTY(60),
    THREE_HUNDRED(300),
    SIX_HUNDRED(600),
    ONE_THOUSAND_AND_EIGHT_HUNDRED(1800),
    NEVER(-1);

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_SleepDelayTimeEnum(int index) {
        this.index = index;
    }

    PBS_SleepDelayTimeEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_SleepDelayTimeEnum> CREATOR = new Creator<PBS_SleepDelayTimeEnum>() {
        @Override
        public PBS_SleepDelayTimeEnum createFromParcel(Parcel in) {
            // Default for unknown input: reading 45 yields FIFTEEN, the shortest listed delay,
            // instead of throwing.
            PBS_SleepDelayTimeEnum eEnumResult = PBS_SleepDelayTimeEnum.FIFTEEN;
            switch (in.readInt()) {
                case 15:
                    eEnumResult = PBS_SleepDelayTimeEnum.FIFTEEN;
                    break;
                case 30:
                    eEnumResult = PBS_SleepDelayTimeEnum.THIRTY;
                    break;
                case 60:
                    eEnumResult = PBS_SleepDelayTimeEnum.SIXTY;
                    break;
                case 300:
                    eEnumResult = PBS_SleepDelayTimeEnum.THREE_HUNDRED;
                    break;
                case 600:
                    eEnumResult = PBS_SleepDelayTimeEnum.SIX_HUNDRED;
                    break;
                case 1800:
                    eEnumResult = PBS_SleepDelayTimeEnum.ONE_THOUSAND_AND_EIGHT_HUNDRED;
                    break;
                // -1 is the only non-positive value that decodes to a specific constant; 0 or -2
                // fall to the FIFTEEN default.
                case -1:
                    eEnumResult = PBS_SleepDelayTimeEnum.NEVER;
                    break;
                default:
                    break;
            }
            return eEnumResult;
        }

        @Override
        public PBS_SleepDelayTimeEnum[] newArray(int size) {
            return new PBS_SleepDelayTimeEnum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sends the value, so a parcel holding 1800 decodes to ONE_THOUSAND_AND_EIGHT_HUNDRED on
        // the reading side.
        dest.writeInt(this.index);
    }

    public void readFromParcel(Parcel src) {
        index = src.readInt();
    }
}
