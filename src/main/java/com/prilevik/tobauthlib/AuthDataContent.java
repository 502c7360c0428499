/*
 * Constants shared with the activation provider. They cover its authority and auth path, the
 * ENABLE column read by authCheck, the featureAuth call method, and the Bundle keys for call
 * arguments and results.
 */
package com.prilevik.tobauthlib;

import android.net.Uri;

public class AuthDataContent {

    public static final String CONTENT_URI_STRING = "content://com.prilevik.tobactivate/auth";

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_STRING);

    public static final String PATH_SINGLE = "auth";
    public static final String AUTHORITY = "com.prilevik.tobactivate";
    public static final String COLUMN_NAME = "ENABLE";
    public static final String KEY_CODE = "code";
    public static final String KEY_TOKEN = "token";

    public static final String METHOD_FEATURE_AUTH = "featureAuth";
    public static final String ARG_KEY_TOKEN = "by_token";
    public static final String ARG_KEY_ACTION_ENABLE = "actionEnable";
    public static final String ARG_KEY_PKG = "pkg";


    /**
     * Projection for the authCheck query, which reads only ENABLE.
     */
    public static final String[] PROJECTIONS = {
             COLUMN_NAME
    };
}
