/*
 * Receives the result code and the full result Bundle from the async feature checks.
 */
package com.prilevik.tobauthlib;

import android.os.Bundle;

public interface IFeatureAuthCallback {
    void onResult(int code, Bundle extra);
}
