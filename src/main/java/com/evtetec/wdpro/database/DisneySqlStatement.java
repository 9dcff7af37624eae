/*
 * Contract for a compiled SQL statement: values are bound either by raw position or by a Column's
 * binding index, then run with execute().
 */
package com.evtetec.wdpro.database;

import com.evtetec.wdpro.database.schema.Column;

public interface DisneySqlStatement {

  void clearBindings();

  void bindString(int i, String string);

  void bindString(Column column, String string);

  void bindStringOrNull(Column column, String string);

  void bindLong(Column column, long id);

  void bindDouble(Column column, double expectedDistance);

  void execute();

  void bindLong(int i, long id);

}
