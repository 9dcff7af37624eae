/*
 * Describes one SQLite table and renders its SQL. Columns are numbered from 1 in the order they
 * are added, and that order fixes both the CREATE TABLE column list and the INSERT bind positions.
 * Index column sets are kept as comma-joined names until getCreateIndexesStatement turns them into
 * statements.
 */
package com.evtetec.wdpro.database.schema;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstraction of a SQLite database table.
 */
public class Table {

    public final String name;
    private final List<Column> columns = Lists.newArrayList();
    private final List<String> indexFields = Lists.newArrayList();

    private String constraints;

    Table(String name) {
        this.name = name;
    }

    Table(String name, String constraints) {
        this.name = name;
        this.constraints = constraints;
    }

    protected Column addColumn(String name, String type) {
        // Positions start at 1 and follow add order, matching the marker order in
        // getInsertStatement.
        final Column column = new Column(this.name, name, type, columns.size() + 1);
        columns.add(column);
        return column;
    }

    protected void addIndex(Column ... columns) {
        // Needs at least one column; columns a and b become the entry "a,b".
        StringBuilder fieldsBuilder = new StringBuilder(columns[0].getColumnName());

        for (int i = 1; i < columns.length; i++) {
            fieldsBuilder.append(',').append(columns[i].getColumnName());
        }

        this.indexFields.add(fieldsBuilder.toString());
    }
    
    public String getCreateStatement() {
        StringBuilder statementBuilder = new StringBuilder(50);
        // Each table gets an _id autoincrement key ahead of its own columns, for example CREATE
        // TABLE IF NOT EXISTS t(_id INTEGER PRIMARY KEY AUTOINCREMENT,a TEXT).
        statementBuilder.append("CREATE TABLE IF NOT EXISTS ").append(name).append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append(getColumnInsertionQuery(columns));
        // When constraints are set, they are appended after the columns as raw SQL.
        if (!Strings.isNullOrEmpty(constraints)) {
            statementBuilder.append(',').append(constraints);
        }
        statementBuilder.append(')');
        return statementBuilder.toString();
    }

    /**
     * One bind marker for each column, in the columns' binding order: INSERT INTO t(a,b) VALUES (?,?).
     */
    public String getInsertStatement() {
        // _id is left out, so SQLite assigns it on insert.
        List<String> names = new ArrayList<String>();
        for (Column column : columns) {
            names.add(column.getColumnName());
        }
        return "INSERT INTO " + name + "(" + Joiner.on(',').join(names) + ") VALUES ("
                + getCommaSeparatedQuestionMarks(names) + ")";
    }

    /**
     * Deletes the rows whose column equals the one bound value (marker 1).
     */
    protected String getDeleteStatementBy(Column column) {
        return "DELETE FROM " + name + " WHERE " + column.getColumnName() + "=?";
    }

    /**
     * One bind marker for each value: "?,?,?" for three values.
     */
    public static String getCommaSeparatedQuestionMarks(List<String> values) {
        // Zero values give an empty string.
        return Joiner.on(',').join(Collections.nCopies(values.size(), "?"));
    }

    public List<String> getCreateIndexesStatement() {
        String indexName;
        List<String> createIndexStatements = new ArrayList<String>();
        for (String indexField : this.indexFields) {
            // The entry "a,b" on table t gives the name index_t_on_a_b and the statement CREATE
            // INDEX index_t_on_a_b ON t(a,b);.
            indexName = "index_" + this.name + "_on_" + indexField.replace(",", "_");
            createIndexStatements.add(String.format("CREATE INDEX %s ON %s(%s);", indexName, this.name, indexField));
        }
        return createIndexStatements;
    }

    /**
     * Renders each non-null column as its name and type, joined by commas, for example a TEXT,b
     * INTEGER; a null or empty list gives null.
     */
    public static String getColumnInsertionQuery(List<Column> columns){
        if (columns == null || columns.isEmpty()) {
            return null;
        }

        return Joiner.on(",").join(FluentIterable.from(columns)
                                                 .filter(Predicates.notNull())
                                                 .transform(new Function<Column, String>() {
                    @Override
                    public String apply(Column input) {
                        return input.getColumnName() + " " + input.getColumnType();
                    }
                }));
    }
}
