package com.evtetec.wdpro.database;

/**
 * Callers receive DisneyDatabase instead of the platform SQLiteDatabase. Each method opens or
 * returns a database in a different mode.
 */
public interface DisneySqliteOpenHelperWrapper {

  /**
   * Opens a database that will be used for reading and writing.
   * 
   * @return a read/write database object
   */
  DisneyDatabase getWritableDatabase();

  /**
   * Opens a database for reading.
   * 
   * @see #getWritableDatabase()
   * @return a database object
   */
  DisneyDatabase getReadableDatabase();

  /**
   * Opens a database that will be used for reading and writing without foreign key constraints.
   * 
   * @return a read/write database object
   */
  DisneyDatabase getWritableDatabaseWithoutForeignKeyConstraint();
}
