package com.evtetec.wdpro.database.schema;

import android.database.Cursor;

/***
 * A model for any column in a Table in the DB
 */
public class Column {

    private String columnName;
    private String tableName;
    private int index;
    private String type;

    /**
     * index is the 1-based position assigned by Table.addColumn; tableName is the owning table.
     */
    Column(String tableName, String columnName, String type, int index) {
        this.tableName = tableName;
        this.columnName = columnName;
        this.index = index;
        this.type = type;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public String getColumnType() {
        return this.type;
    }

    /**
     * The column's position in its table's insert statement, counted from 1 as SQLite binds.
     */
    public int getColumnIndexForBinding() {
        return this.index;
    }

    /**
     * The column as table.column, for clauses over joined tables.
     */
    public String getQualifiedColumnName() {
        return this.tableName + "." + this.columnName;
    }

    /**
     * This column's value in the cursor's current row, found by the column's name.
     */
    public String getString(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(this.columnName));
    }

    public long getLong(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex(this.columnName));
    }

    public double getDouble(Cursor cursor) {
        return cursor.getDouble(cursor.getColumnIndex(this.columnName));
    }
}
