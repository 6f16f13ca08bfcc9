/*
 * FileProvider whose query results are wrapped in the CWAC provider library's
 * LegacyCompatCursorWrapper, which reshapes the cursor for client apps that expect extra columns.
 * All other provider behavior is inherited from FileProvider unchanged.
 */
package com.lorrevo.android.utils;

import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.commonsware.cwac.provider.LegacyCompatCursorWrapper;

public class LegacyCompatFileProvider extends FileProvider {
    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs,
                        String sortOrder) {
        // The wrapper takes the cursor FileProvider builds for the same arguments.
        return new LegacyCompatCursorWrapper(super.query(uri, projection,
                selection, selectionArgs,
                sortOrder));
    }
}
