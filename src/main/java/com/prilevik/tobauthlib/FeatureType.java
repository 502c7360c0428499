/*
 * Holds feature type strings passed as the type argument of featureAuth.
 */
package com.prilevik.tobauthlib;

public class FeatureType {
    public static final String FEATURE_GET_CAMERA_INFO = "getCameraInfo";
}
