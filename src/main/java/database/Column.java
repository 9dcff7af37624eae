/*
 * Describes one table column: its owning table's name, column name, SQL type and position, all
 * fixed at construction.
 */
package database;

public class Column {
    private String columnName;
    private String type;
    private String tableName;
    private int index;
    Column(String tableName, String columnName, String type, int index) {
        this.tableName = tableName;
        this.columnName = columnName;
        this.index = index;
        this.type = type;
    }
    public String getColumnName() {
        return columnName;
    }
    public String getType() {
        return type;
    }
}
