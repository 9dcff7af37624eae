/*
 * Adapts an Android SQLiteStatement to DisneySqlStatement, turning Column-based binds into
 * positional binds through each column's binding index.
 */
package com.evtetec.wdpro.database;

import android.database.sqlite.SQLiteStatement;

import com.evtetec.wdpro.database.schema.Column;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class DisneyAndroidSqlStatement implements DisneySqlStatement {

  private SQLiteStatement statement;

  public DisneyAndroidSqlStatement(SQLiteStatement statement) {
    this.statement = Preconditions.checkNotNull(statement);
  }

  @Override
  public void clearBindings() {
    statement.clearBindings();
  }

  @Override
  public void bindString(int index, String value) {
    // Android binding positions are 1-based, so index 1 is the first placeholder.
    statement.bindString(index, value);
  }

  @Override
  public void bindString(Column column, String value) {
    bindString(column.getColumnIndexForBinding(), value);
  }

  @Override
  public void bindStringOrNull(Column column, String value) {
    // Empty strings are treated like null: binding "" stores SQL NULL, while "abc" goes through
    // bindString, so this method never stores an empty string.
    if (Strings.isNullOrEmpty(value)) {
      statement.bindNull(column.getColumnIndexForBinding());
    }
    else {
      bindString(column, value);
    }
  }

  @Override
  public void bindLong(Column column, long value) {
    statement.bindLong(column.getColumnIndexForBinding(), value);
  }

  @Override
  public void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  @Override
  public void bindDouble(Column column, double value) {
    statement.bindDouble(column.getColumnIndexForBinding(), value);
  }

  @Override
  public void execute() {
    // Bound values stay in place after execute until clearBindings is called.
    statement.execute();
  }

}
