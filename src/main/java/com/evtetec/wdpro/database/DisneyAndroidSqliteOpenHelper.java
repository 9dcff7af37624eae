/*
 * Adapts DisneySqliteOpenHelper to the DisneySqliteOpenHelperWrapper interface. Each of the three
 * getters asks the helper for its Android database and wraps the result in a new
 * DisneyAndroidDatabase, so callers never touch SQLiteDatabase directly and every call returns a
 * separate wrapper object.
 */
package com.evtetec.wdpro.database;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class DisneyAndroidSqliteOpenHelper implements DisneySqliteOpenHelperWrapper {

  private DisneySqliteOpenHelper sqliteOpenHelper;

  @Inject
  public DisneyAndroidSqliteOpenHelper(DisneySqliteOpenHelper sqliteOpenHelper) {
    this.sqliteOpenHelper = Preconditions.checkNotNull(sqliteOpenHelper);
  }

  @Override
  public DisneyDatabase getReadableDatabase() {
    return new DisneyAndroidDatabase(sqliteOpenHelper.getReadableDatabase());
  }

  @Override
  public DisneyDatabase getWritableDatabase() {
    return new DisneyAndroidDatabase(sqliteOpenHelper.getWritableDatabase());
  }

  @Override
  public DisneyDatabase getWritableDatabaseWithoutForeignKeyConstraint() {
    return new DisneyAndroidDatabase(sqliteOpenHelper.getWritableDatabaseWithoutForeignKeyConstraint());
  }
}
