/*
 * Copies MarkerInfo objects, singly or per array element, into this float form. All other fields
 * are copied unchanged, and only reserve changes type. Each converted object is logged at debug
 * level and can be rendered as text or as Gson JSON.
 */
package com.prilevik.tobservice.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * MarkerInfo with the reserve values reinterpreted as float bits.
 */
public class MarkerInfoF {
    private static final String TAG = "MarkerInfoF";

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
    public float[] reserve;

    static public MarkerInfoF convert(MarkerInfo origin) {
        MarkerInfoF dest = new MarkerInfoF();
        dest.posX = origin.posX;
        dest.posY = origin.posY;
        dest.posZ = origin.posZ;
        dest.rotationW = origin.rotationW;
        dest.rotationX = origin.rotationX;
        dest.rotationY = origin.rotationY;
        dest.rotationZ = origin.rotationZ;
        dest.validFlag = origin.validFlag;
        dest.markerType = origin.markerType;
        dest.iMarkerId = origin.iMarkerId;
        dest.dTimestamp = origin.dTimestamp;
        // origin and its reserve array must be non-null. A null reserve throws
        // NullPointerException here.
        dest.reserve = new float[origin.reserve.length];

        for(int i = 0; i < origin.reserve.length; i++) {
            // intBitsToFloat keeps the raw bits, not the numeric value. For example, 1065353216
            // (0x3F800000) becomes 1.0f, while int 1 becomes a denormal of about 1.4e-45.
            dest.reserve[i] = Float.intBitsToFloat(origin.reserve[i]);
        }
        // Every conversion logs, so the array overload writes one log line per element.
        Log.d(TAG, dest.toString());
        return dest;
    }

    static public MarkerInfoF[] convert(MarkerInfo[] origins) {
        // A null array yields null, but null elements are passed on to convert(MarkerInfo), which
        // dereferences them.
        if (origins == null) return null;
        MarkerInfoF[] dest = new MarkerInfoF[origins.length];
        for (int i = 0; i < origins.length; i++) {
            dest[i] = convert(origins[i]);
        }
        return dest;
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

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
