package com.evtetec.wdpro.database.schema;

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
}
