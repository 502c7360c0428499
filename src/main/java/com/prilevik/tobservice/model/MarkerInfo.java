/*
 * Carries one marker's position, four rotation components, flag, type, id, timestamp and an int
 * array of reserve values through an Android Parcel. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR exposes that constructor to the
 * framework. toString and toJson give text forms of the same fields.
 */
package com.prilevik.tobservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Arrays;

public class MarkerInfo implements Parcelable {
    public double posX;
    public double posY;
    public double posZ;
    public double rotationW;
    public double rotationX;
    public double rotationY;
    public double rotationZ;
    public int validFlag;
    public int markerType;
    public int iMarkerId;
    public double dTimestamp;
    public int[] reserve;

    public MarkerInfo() {}

    /**
     * A Parcel stores no field names, so values must be read in the same sequence writeToParcel
     * wrote them. Reordering or adding a field means changing both methods together.
     */
    protected MarkerInfo(Parcel in) {
        posX = in.readDouble();
        posY = in.readDouble();
        posZ = in.readDouble();
        rotationW = in.readDouble();
        rotationX = in.readDouble();
        rotationY = in.readDouble();
        rotationZ = in.readDouble();
        validFlag = in.readInt();
        markerType = in.readInt();
        iMarkerId = in.readInt();
        dTimestamp = in.readDouble();
        // createIntArray returns null when a null array was written, so reserve may be null after
        // unparceling.
        reserve = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(posX);
        dest.writeDouble(posY);
        dest.writeDouble(posZ);
        dest.writeDouble(rotationW);
        dest.writeDouble(rotationX);
        dest.writeDouble(rotationY);
        dest.writeDouble(rotationZ);
        dest.writeInt(validFlag);
        dest.writeInt(markerType);
        dest.writeInt(iMarkerId);
        dest.writeDouble(dTimestamp);
        dest.writeIntArray(reserve);
    }

    @Override
    public String toString() {
        return "MarkerInfo{" +
                "posX=" + posX +
                ", posY=" + posY +
                ", posZ=" + posZ +
                ", rotationW=" + rotationW +
                ", rotationX=" + rotationX +
                ", rotationY=" + rotationY +
                ", rotationZ=" + rotationZ +
                ", validFlag=" + validFlag +
                ", markerType=" + markerType +
                ", iMarkerId=" + iMarkerId +
                ", dTimestamp=" + dTimestamp +
                ", reserve=" + Arrays.toString(reserve) +
                '}';
    }

    /**
     * Gson writes every non-static field, including reserve as a JSON array. It leaves out the
     * static CREATOR.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<MarkerInfo> CREATOR = new Creator<MarkerInfo>() {
        @Override
        public MarkerInfo createFromParcel(Parcel in) {
            return new MarkerInfo(in);
        }

        @Override
        public MarkerInfo[] newArray(int size) {
            return new MarkerInfo[size];
        }
    };
}
