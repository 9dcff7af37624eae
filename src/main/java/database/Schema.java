/*
 * Holds the tables and index statements of one numbered schema version. Subclasses register them
 * through addTable and addIndexes. Readers get immutable copies, so later additions never appear
 * in a list already returned.
 */
package database;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public class Schema {
    public final int version;
    private final List<Table> tables = Lists.newArrayList();
    private final List<String> indexes = Lists.newArrayList();

    public Schema(int version) {
        this.version = version;
    }

    protected void addIndexes(List<String> indexStatements) {
        indexes.addAll(indexStatements);
    }

    /**
     * Returns its argument with its own type so a subclass can keep a typed reference while
     * registering it.
     */
    protected <T extends Table> T addTable(T table) {
        tables.add(table);
        return table;
    }

    public List<String> getIndexes() {
        return ImmutableList.copyOf(indexes);
    }
    public List<Table> getTables() {
        return ImmutableList.copyOf(tables);
    }

}
