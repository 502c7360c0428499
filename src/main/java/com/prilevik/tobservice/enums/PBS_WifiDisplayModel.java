/*
 * Carries one Wi-Fi display's address, name and alias across a Parcel as three strings, so the
 * service can return it in a list and accept it again.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Wi-Fi display (Miracast sink) as the service reports it and takes it back to connect.
 */
public class PBS_WifiDisplayModel implements Parcelable {
    public String deviceAddress;
    public String deviceName;
    public String deviceAlias;

    /**
     * Leaves all three fields null.
     */
    public PBS_WifiDisplayModel() {}

    /**
     * Reads the strings in the same order writeToParcel writes them (address, name, alias). A
     * change to one order must be made in the other, or the fields come back swapped. A null field
     * survives the round trip as null.
     */
    protected PBS_WifiDisplayModel(Parcel in) {
        deviceAddress = in.readString();
        deviceName = in.readString();
        deviceAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceAddress);
        dest.writeString(deviceName);
        dest.writeString(deviceAlias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PBS_WifiDisplayModel> CREATOR = new Creator<PBS_WifiDisplayModel>() {
        @Override
        public PBS_WifiDisplayModel createFromParcel(Parcel in) {
            return new PBS_WifiDisplayModel(in);
        }

        @Override
        public PBS_WifiDisplayModel[] newArray(int size) {
            return new PBS_WifiDisplayModel[size];
        }
    };
}
