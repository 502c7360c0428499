/*
 * Stand-in for the headset's activation provider (authority com.prilevik.tobactivate), which only
 * the device has. Like any licence server's stand-in it always refuses: the device is not
 * activated (one row with ENABLE 0) and featureAuth answers code 1 with no token.
 */
package com.prilevik.tobactivate;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.prilevik.tobauthlib.AuthDataContent;

public class ActivationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{AuthDataContent.COLUMN_NAME});
        cursor.addRow(new Object[]{0});
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!AuthDataContent.METHOD_FEATURE_AUTH.equals(method)) {
            return null;
        }
        Bundle refused = new Bundle();
        refused.putInt(AuthDataContent.KEY_CODE, 1);
        return refused;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
