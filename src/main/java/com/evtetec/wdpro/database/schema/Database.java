/*
 * Collects a schema's tables, extra index statements and version number. Subclasses register
 * entries through the protected adders, and readers get immutable snapshots, so later additions
 * don't show in lists already returned.
 */
package com.evtetec.wdpro.database.schema;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Abstraction of a database storing multiple tables.
 */
public class Database {

    private final List<Table> tables = Lists.newArrayList();
    private final List<String> indexes = Lists.newArrayList();

    public final int version;

    public Database(int version) {
        this.version = version;
    }

    /**
     * Returns its argument, so a subclass can keep a field for the table it registers.
     */
    protected <T extends Table> T addTable(T table) {
        this.tables.add(table);
        return table;
    }

    public List<Table> getTables() {
        return ImmutableList.copyOf(this.tables);
    }

    protected void addIndexes(List<String> indexes) {
        this.indexes.addAll(indexes);
    }

    public List<String> getIndexes() {
        return ImmutableList.copyOf(this.indexes);
    }
}
