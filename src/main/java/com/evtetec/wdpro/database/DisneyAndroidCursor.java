/*
 * Passes every DisneyCursor call straight to a wrapped Android cursor, which it owns: close()
 * closes that cursor.
 */
package com.evtetec.wdpro.database;

import android.database.Cursor;

import com.google.common.base.Preconditions;

/**
 * {@link DisneyCursor} over an Android SQLite cursor.
 */
public class DisneyAndroidCursor implements DisneyCursor {

    private final Cursor cursor;

    public DisneyAndroidCursor(Cursor cursor) {
        // A null cursor fails here with NullPointerException instead of at the first read.
        this.cursor = Preconditions.checkNotNull(cursor);
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    @Override
    public String getString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    @Override
    public void close() {
        cursor.close();
    }
}
