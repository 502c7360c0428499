/*
 * Controller pairing time choices passed across processes as Parcelable values. Unlike the
 * package's other enums, the indices here differ from the ordinals, so CREATOR decodes each known
 * value through a switch instead of values().
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum  PBS_ControllerPairTimeEnum
        implements Parcelable {
    DEFAULT(0),
    FIFTEEN(15),
    SIXTY(60),
    ONE_HUNDRED_AND_TWENTY(120),
    SIX_HUNDRED(600),
    /**
     * NEVER is stored as -1; the other constants use non-negative values, with DEFAULT at 0.
     */
    NEVER(-1),
    ;

    private int index;

    PBS_ControllerPairTimeEnum(int index){
        this.index = index;
    }
    PBS_ControllerPairTimeEnum(Parcel in){
        this.index = in.readInt();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the index, so SIXTY goes out as 60 rather than its ordinal 2.
        dest.writeInt(index);
    }

    public void readFromParcel(Parcel in){
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PBS_ControllerPairTimeEnum> CREATOR = new Creator<PBS_ControllerPairTimeEnum>() {
        public PBS_ControllerPairTimeEnum createFromParcel(Parcel in) {
            // the parcel holds the index value, not the ordinal; unknown values fall back to FIFTEEN
            PBS_ControllerPairTimeEnum value = PBS_ControllerPairTimeEnum.FIFTEEN;
            // For example, reading 600 yields SIX_HUNDRED, while 30 matches no case and leaves
            // FIFTEEN; a new constant needs a new case here as well.
            switch (in.readInt()){
                case 0:
                    value = PBS_ControllerPairTimeEnum.DEFAULT;
                    break;
                case 15:
                    value = PBS_ControllerPairTimeEnum.FIFTEEN;
                    break;
                case 60:
                    value = PBS_ControllerPairTimeEnum.SIXTY;
                    break;
                case 120:
                    value = PBS_ControllerPairTimeEnum.ONE_HUNDRED_AND_TWENTY;
                    break;
                case 600:
                    value = PBS_ControllerPairTimeEnum.SIX_HUNDRED;
                    break;
                case -1:
                    value = PBS_ControllerPairTimeEnum.NEVER;
                    break;
                default:
                    break;

            }
            return value;
        }

        public PBS_ControllerPairTimeEnum[] newArray(int size) {
            return new PBS_ControllerPairTimeEnum[size];
        }
    };
}
