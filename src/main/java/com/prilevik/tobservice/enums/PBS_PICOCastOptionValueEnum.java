/*
 * Defines the option and status values passed to the cast feature, each carrying an int index,
 * grouped into resolution, bitrate, audio and state arrays. Index values repeat across groups (4
 * is both OPTION_VALUE_RESOLUTION_HIGH_2K and OPTION_VALUE_BITRATE_HIGH), so lookups by index go
 * through one group array at a time and parceling writes the ordinal instead of the index. Each
 * is* method tests group membership by reference, and each find* method maps an index back to a
 * constant within one group, returning STATUS_VALUE_ERROR when nothing matches.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_PICOCastOptionValueEnum implements Parcelable {
    OPTION_VALUE_RESOLUTION_HIGH(1),
    OPTION_VALUE_RESOLUTION_MIDDLE(2),
    OPTION_VALUE_RESOLUTION_AUTO(3),
    OPTION_VALUE_RESOLUTION_HIGH_2K(4),
    OPTION_VALUE_RESOLUTION_HIGH_4K(5),
    OPTION_VALUE_BITRATE_HIGH(4),
    OPTION_VALUE_BITRATE_MIDDLE(5),
    OPTION_VALUE_BITRATE_LOW(6),
    OPTION_VALUE_AUDIO_ON(1),
    OPTION_VALUE_AUDIO_OFF(0),
    STATUS_VALUE_STATE_STARTED(1),
    STATUS_VALUE_STATE_STOPPED(0),
    STATUS_VALUE_ERROR(-1);

    /**
     * Group-scoped code for the constant that is not unique across the enum, so it identifies a
     * constant only together with the group it is looked up in.
     */
    private int index;
    public int getIndex() {
        return index;
    }

    PBS_PICOCastOptionValueEnum(int index) {
        this.index = index;
    }

    PBS_PICOCastOptionValueEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_PICOCastOptionValueEnum> CREATOR = new Creator<PBS_PICOCastOptionValueEnum>() {
        @Override
        public PBS_PICOCastOptionValueEnum createFromParcel(Parcel in) {
            // Reads the ordinal that writeToParcel wrote, so the exact constant comes back even
            // where two constants share an index; a value outside 0 to 12 makes the array access
            // throw.
            return PBS_PICOCastOptionValueEnum.values()[in.readInt()];
        }

        @Override
        public PBS_PICOCastOptionValueEnum[] newArray(int size) {
            return new PBS_PICOCastOptionValueEnum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not the index; reordering or inserting constants changes what an
        // already written parcel decodes to, and createFromParcel must stay in step with this.
        dest.writeInt(this.ordinal());
    }

    public void readFromParcel(Parcel src) {
        index = src.readInt();
    }

    /**
     * These group arrays drive every is* and find* method, so a constant added to the enum is
     * invisible to them until it is listed here.
     */
    public static PBS_PICOCastOptionValueEnum[] OPTION_VALUE_RESOLUTION_ARR = {OPTION_VALUE_RESOLUTION_HIGH, OPTION_VALUE_RESOLUTION_MIDDLE,
            OPTION_VALUE_RESOLUTION_AUTO, OPTION_VALUE_RESOLUTION_HIGH_2K, OPTION_VALUE_RESOLUTION_HIGH_4K};
    public static PBS_PICOCastOptionValueEnum[] OPTION_VALUE_BITRATE_ARR = {OPTION_VALUE_BITRATE_HIGH, OPTION_VALUE_BITRATE_MIDDLE,
        OPTION_VALUE_BITRATE_LOW};
    public static PBS_PICOCastOptionValueEnum[] OPTION_VALUE_AUDIO_ARR = {OPTION_VALUE_AUDIO_ON, OPTION_VALUE_AUDIO_OFF};
    public static PBS_PICOCastOptionValueEnum[] STATE_VALUE_ARR = {STATUS_VALUE_STATE_STARTED, STATUS_VALUE_STATE_STOPPED,
            STATUS_VALUE_ERROR};

    /**
     * Compares by reference against the resolution group; a null target matches nothing and yields
     * false.
     */
    public static boolean isOptionResolution(final PBS_PICOCastOptionValueEnum target) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.OPTION_VALUE_RESOLUTION_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (target == e) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOptionBitrate(final PBS_PICOCastOptionValueEnum target) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.OPTION_VALUE_BITRATE_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (target == e) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOptionAudio(final PBS_PICOCastOptionValueEnum target) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.OPTION_VALUE_AUDIO_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (target == e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans only the resolution group, so findOptionResolution(5) gives
     * OPTION_VALUE_RESOLUTION_HIGH_4K while findOptionBitrate(5) gives
     * OPTION_VALUE_BITRATE_MIDDLE; an index absent from the group, such as 0, gives
     * STATUS_VALUE_ERROR.
     */
    public static PBS_PICOCastOptionValueEnum findOptionResolution(int index) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.OPTION_VALUE_RESOLUTION_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return STATUS_VALUE_ERROR;
    }

    public static PBS_PICOCastOptionValueEnum findOptionBitrate(int index) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.OPTION_VALUE_BITRATE_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return STATUS_VALUE_ERROR;
    }

    /**
     * The audio group holds only indexes 1 and 0, so findOptionAudio(2) yields STATUS_VALUE_ERROR.
     */
    public static PBS_PICOCastOptionValueEnum findOptionAudio(int index) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.OPTION_VALUE_AUDIO_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return STATUS_VALUE_ERROR;
    }

    /**
     * findState(-1) matches STATUS_VALUE_ERROR itself, so the result alone cannot tell an error
     * state from an unknown index such as 7.
     */
    public static PBS_PICOCastOptionValueEnum findState(int index) {
        PBS_PICOCastOptionValueEnum[] arr = PBS_PICOCastOptionValueEnum.STATE_VALUE_ARR;
        for (PBS_PICOCastOptionValueEnum e: arr) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return STATUS_VALUE_ERROR;
    }
}
