/*
 * Models one SQL table and generates its DDL text. Columns are added in order, and addIndex
 * records comma-joined column lists. createTableSql emits the CREATE TABLE statement, and
 * createIndexStatements separately emits one CREATE INDEX per recorded list.
 */
package database;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class Table {

    public final String name;
    private final List<Column> columns = Lists.newArrayList();
    private final List<String> indexFields = Lists.newArrayList(); //the fields to include in each index for this table
    private String constraints;

    Table(String name) {
        this.name = name;
    }

    Table(String name, String constraints) {
        this.name = name;
        this.constraints = constraints;
    }


    /**
     * Two columns name TEXT and age INTEGER join to "name TEXT,age INTEGER". Null entries are
     * skipped, and a null or empty list yields null.
     */
    public static String joinColumns(List<Column> list) {
        if (list == null || list.isEmpty()) return null;
        return Joiner.on(",").join(
                FluentIterable.from(list).filter(Predicates.notNull()).transform(new Function<Column, String>() {
                    @Override
                    public String apply(Column input) {
                        return input.getColumnName() + " " + input.getType();
                    }
                })
        );
    }

    protected Column addColumn(String columnName, String type) {
        // Positions are 1-based in insertion order: the first column added gets 1, the second 2.
        Column c = new Column(name, columnName, type, columns.size() + 1);
        columns.add(c);
        return c;
    }

    /**
     * Add an index to this table which will combine the fields in the specified order
     */
    protected void addIndex(Column... fields) {
        // At least one field must be passed, since fields[0] is read before the loop.
        StringBuilder sb = new StringBuilder(fields[0].getColumnName());
        for(int i=1; i<fields.length; i++) {
            sb.append(',').append(fields[i].getColumnName());
        }
        indexFields.add(sb.toString());
    }

    public List<String> createIndexStatements() {
        List<String> list = new ArrayList<>();
        for(String columnList : indexFields) {

            // Columns a and b on table t give "CREATE INDEX index_t_on_a_b ON t(a,b);".
            list.add(String.format("CREATE INDEX %s ON %s(%s);",
                    "index_"+name+"_on_"+columnList.replace(",", "_"),
                    name,
                    columnList
            ));
        }
        return list;
    }

    /**
     * This generates the code for creating the table by itself, without the index creation statements.
     */
    public String createTableSql() {
        StringBuilder stringBuilder = new StringBuilder(50);
        stringBuilder.append("CREATE TABLE IF NOT EXISTS ");
        stringBuilder.append(name);
        stringBuilder.append("(");
        // Every table gets an auto-increment _id primary key ahead of the declared columns.
        stringBuilder.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        stringBuilder.append(joinColumns(columns));
        // Table constraints follow the column list, after a comma, only when non-empty.
        if(!Strings.isNullOrEmpty(constraints)) {
            stringBuilder.append(',').append(constraints);
        }
        stringBuilder.append(')');

        return stringBuilder.toString();
    }
}
