package com.evtetec.wdpro.database;

/**
 * The rows of a {@link DisneyDatabase} query, read forward.
 */
public interface DisneyCursor {

    boolean moveToNext();

    int getColumnIndex(String columnName);

    String getString(int columnIndex);

    void close();
}
