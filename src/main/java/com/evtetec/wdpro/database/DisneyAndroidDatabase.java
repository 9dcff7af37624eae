/*
 * Wraps an Android SQLiteDatabase behind the DisneyDatabase interface. Transaction calls are
 * forwarded directly, while compiled statements and cursors are wrapped in their Disney
 * counterparts.
 */
package com.evtetec.wdpro.database;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class DisneyAndroidDatabase implements DisneyDatabase {

  private SQLiteDatabase database;

  public DisneyAndroidDatabase(SQLiteDatabase database) {
    this.database = Preconditions.checkNotNull(database);
  }

  @Override
  public int delete(String table, String whereClause, String... whereArgs) {
    // The constructor rejects null and the field is typed SQLiteDatabase, so the instanceof test
    // holds and the delete goes through New Relic's SQLiteInstrumentation.
    return !(database instanceof SQLiteDatabase) ? database.delete(table, whereClause, whereArgs) : SQLiteInstrumentation.delete(database, table, whereClause, whereArgs);
  }

  @Override
  public DisneySqlStatement compileStatement(String sql) {
    return new DisneyAndroidSqlStatement(database.compileStatement(sql));
  }

  @Override
  public void beginTransaction() {
    database.beginTransaction();
  }

  @Override
  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  @Override
  public void endTransaction() {
    database.endTransaction();
  }

  @Override
  public DisneyCursor rawQuery(String sql, String ... selectionArgs) {
    // Same routing as delete: the query runs via SQLiteInstrumentation and the resulting cursor is
    // wrapped in a DisneyAndroidCursor.
    return new DisneyAndroidCursor(!(database instanceof SQLiteDatabase) ? database.rawQuery(sql, selectionArgs) : SQLiteInstrumentation.rawQuery(database, sql, selectionArgs));
  }

  @Override
  public boolean inTransaction() {
    return database.inTransaction();
  }
}
