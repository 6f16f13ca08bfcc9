// Stand-in for CWAC-Provider's LegacyCompatCursorWrapper (not served): wraps a provider's cursor so
// that apps asking for the legacy "_data" and "mime_type" columns find them (the file path is not
// given out, so "_data" reads as null; "mime_type" reads the given type).
package com.commonsware.cwac.provider;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LegacyCompatCursorWrapper extends CursorWrapper {
    private static final String DATA = "_data";
    private static final String MIME_TYPE = "mime_type";

    private final String[] columnNames;
    private final int dataIndex;
    private final int mimeTypeIndex;
    private final String mimeType;

    public LegacyCompatCursorWrapper(Cursor cursor) {
        this(cursor, null);
    }

    public LegacyCompatCursorWrapper(Cursor cursor, String mimeType) {
        super(cursor);
        this.mimeType = mimeType;
        List<String> names = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        dataIndex = cursor.getColumnIndex(DATA) >= 0 ? -1 : names.size();
        if (dataIndex >= 0) {
            names.add(DATA);
        }
        mimeTypeIndex = cursor.getColumnIndex(MIME_TYPE) >= 0 ? -1 : names.size();
        if (mimeTypeIndex >= 0) {
            names.add(MIME_TYPE);
        }
        columnNames = names.toArray(new String[0]);
    }

    private boolean added(int columnIndex) {
        return columnIndex == dataIndex || columnIndex == mimeTypeIndex;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String[] getColumnNames() {
        return columnNames.clone();
    }

    @Override
    public int getColumnIndex(String columnName) {
        int index = Arrays.asList(columnNames).indexOf(columnName);
        return index >= 0 ? index : super.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        int index = getColumnIndex(columnName);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + columnName + "' does not exist");
        }
        return index;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public String getString(int columnIndex) {
        if (columnIndex == mimeTypeIndex) {
            return mimeType;
        }
        return columnIndex == dataIndex ? null : super.getString(columnIndex);
    }

    @Override
    public boolean isNull(int columnIndex) {
        if (added(columnIndex)) {
            return getString(columnIndex) == null;
        }
        return super.isNull(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        if (added(columnIndex)) {
            return getString(columnIndex) == null ? FIELD_TYPE_NULL : FIELD_TYPE_STRING;
        }
        return super.getType(columnIndex);
    }
}
