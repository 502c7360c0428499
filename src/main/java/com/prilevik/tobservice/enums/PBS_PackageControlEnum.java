/*
 * Enumerates package control operations, silent install and uninstall, as Parcelable values sent
 * as their int index. The reader indexes values() with that int, which depends on each index
 * matching its ordinal.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum PBS_PackageControlEnum implements Parcelable {
    PACKAGE_SILENCE_INSTALL(0), //静默安装
    PACKAGE_SILENCE_UNINSTALL(1);//静默卸载

    private int index;

    public int getIndex() {
        return index;
    }

    PBS_PackageControlEnum(int index) {
        this.index = index;
    }

    PBS_PackageControlEnum(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<PBS_PackageControlEnum> CREATOR = new Creator<PBS_PackageControlEnum>() {
        @Override
        public PBS_PackageControlEnum createFromParcel(Parcel in) {
            // Reading 1 yields PACKAGE_SILENCE_UNINSTALL; any value other than 0 or 1 throws an
            // index-out-of-bounds exception.
            return PBS_PackageControlEnum.values()[in.readInt()];
        }

        @Override
        public PBS_PackageControlEnum[] newArray(int size) {
            return new PBS_PackageControlEnum[size];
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
        index = src.readInt();
    }
}
