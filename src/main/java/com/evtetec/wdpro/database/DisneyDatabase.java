package com.evtetec.wdpro.database;

/**
 * The facilities database as the DAOs use it: statements, queries, deletes and transactions.
 */
public interface DisneyDatabase {

    int delete(String table, String whereClause, String... whereArgs);

    DisneySqlStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    DisneyCursor rawQuery(String sql, String... selectionArgs);

    boolean inTransaction();
}
