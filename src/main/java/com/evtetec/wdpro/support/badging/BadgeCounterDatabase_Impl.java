/*
 * Backs a Room database with one table, badge_counter, keyed by a text subscriber and holding a
 * non-null message count and optional text. createOpenHelper installs a RoomOpenHelper delegate
 * that creates, drops, validates and opens that table at schema version 2. The delegate's onOpen
 * stores the live database and starts the invalidation tracker before user callbacks run. Each SQL
 * statement goes through New Relic's SQLiteInstrumentation when the handle is a platform
 * SQLiteDatabase and runs directly otherwise. The DAO is built lazily, once per database instance,
 * and is handed this database for its queries.
 */
package com.evtetec.wdpro.support.badging;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.badging.BadgeCounterDao;
import app.badging.BadgeCounterDaoImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
@Instrumented
public final class BadgeCounterDatabase_Impl extends BadgeCounterDatabase {
  /**
   * Written only under the lock in getBadgeCounterDao; volatile so a thread reading it outside the
   * lock sees a fully built DAO.
   */
  private volatile BadgeCounterDao _badgeCounterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version; the two strings after the delegate are the
    // identity hashes RoomOpenHelper compares against the one stored in room_master_table to
    // decide whether the file matches this schema.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements go through the New Relic wrapper when the database is a platform SQLiteDatabase
        if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `badge_counter` (`subscriber` TEXT NOT NULL, `messages` INTEGER NOT NULL, `badgeMessageString` TEXT, PRIMARY KEY(`subscriber`))");
        } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `badge_counter` (`subscriber` TEXT NOT NULL, `messages` INTEGER NOT NULL, `badgeMessageString` TEXT, PRIMARY KEY(`subscriber`))");
        }
        // room_master_table keeps the identity hash written by the next statement, so a later open
        // can tell whether the stored schema still matches.
        if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba223566121929d9cde927583c0a8d8b')");
        } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba223566121929d9cde927583c0a8d8b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only badge_counter is dropped; room_master_table is left in place and overwritten by
        // createAllTables, which RoomOpenHelper runs after a destructive migration.
        if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DROP TABLE IF EXISTS `badge_counter`");
        } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `badge_counter`");
        }
        // Callbacks hear about the data loss only after the drop has finished; mCallbacks is null
        // when none were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is initialised and before callbacks run, so both work against the
        // database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; this schema declares no FTS tables, so there is normally
        // nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBadgeCounter = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the primary-key position: 1 for subscriber, the only key column,
        // and 0 for columns outside the key; type, nullability and position must match the CREATE
        // TABLE statement or validation fails.
        _columnsBadgeCounter.put("subscriber", new TableInfo.Column("subscriber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeCounter.put("messages", new TableInfo.Column("messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeCounter.put("badgeMessageString", new TableInfo.Column("badgeMessageString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadgeCounter = new TableInfo("badge_counter", _columnsBadgeCounter, _foreignKeysBadgeCounter, _indicesBadgeCounter);
        // Reads the actual columns, foreign keys and indices from the open file; any difference
        // from the expected TableInfo makes equals return false.
        final TableInfo _existingBadgeCounter = TableInfo.read(_db, "badge_counter");
        if (! _infoBadgeCounter.equals(_existingBadgeCounter)) {
          // The failed result carries both descriptions, so the error shows the expected and found
          // layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "badge_counter(com.evtetec.wdpro.support.badging.BadgeCounterEntity).\n"
                  + " Expected:\n" + _infoBadgeCounter + "\n"
                  + " Found:\n" + _existingBadgeCounter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba223566121929d9cde927583c0a8d8b", "37e4907c14cbceddee2e226e0ef464ee");
    final SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    SupportSQLiteOpenHelper.Configuration.Builder namedBuilder = configBuilder.name(configuration.name);
    SupportSQLiteOpenHelper.Configuration.Builder callbackBuilder = namedBuilder.callback(openHelper);
    SupportSQLiteOpenHelper.Configuration sqliteConfig = callbackBuilder.build();
    // The configured factory chooses the concrete SQLite implementation; openHelper is its
    // callback, so create, upgrade and open events reach the delegate above.
    return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only writes to badge_counter notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "badge_counter");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so calls on the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
      _db.execSQL("DELETE FROM `badge_counter`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `badge_counter`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletes into the main file so
      // VACUUM can reclaim their space.
      Cursor query = _db.query("PRAGMA wal_checkpoint(FULL)");
      query.close();
      boolean inTransaction = _db.inTransaction();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open, for example when clearAllTables runs inside runInTransaction.
      if (!inTransaction) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("VACUUM");
        } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared for this database, so the list is empty.
    return Arrays.asList();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class the DAO lists here was supplied to the database
    // builder.
    _typeConvertersMap.put(BadgeCounterDao.class, BadgeCounterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public BadgeCounterDao getBadgeCounterDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two racing threads from each building their own DAO.
    if (_badgeCounterDao != null) {
      return _badgeCounterDao;
    } else {
      synchronized(this) {
        if(_badgeCounterDao == null) {
          _badgeCounterDao = new BadgeCounterDaoImpl(this);
        }
        return _badgeCounterDao;
      }
    }
  }
}
