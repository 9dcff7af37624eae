/*
 * Implements the Room database for a single table, geofence_table, keyed by a text id with
 * latitude, longitude, radius and transition types. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens that schema; createInvalidationTracker watches
 * the same table; clearAllTables empties it inside a transaction; and geofencesDao lazily builds
 * one DisneyGeofenceDao_Impl that later callers share. Each SQL statement goes either straight to
 * the SupportSQLiteDatabase or, when the handle is an android SQLiteDatabase, through
 * SQLiteInstrumentation.execSQL, and both branches run the same text.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.storage.room;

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

import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.dao.DisneyGeofenceDao;
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.dao.DisneyGeofenceDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisneyGeofenceDatabase_Impl extends DisneyGeofenceDatabase {
  // Volatile so the unlocked null check in geofencesDao sees a DAO fully published by another
  // thread's synchronized block.
  private volatile DisneyGeofenceDao _disneyGeofenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; the two hash strings passed after the delegate are
    // the identity hash and a legacy hash that RoomOpenHelper compares with the hash stored in
    // room_master_table to decide whether the schema on disk matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLiteDatabase is a final class that does not implement SupportSQLiteDatabase, so the
        // cast through Object is what lets instanceof compile; the result picks the instrumented
        // or plain path for every statement below.
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;if (!_isSqliteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_table` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `transition_types` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `geofence_table` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `transition_types` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        // room_master_table keeps the schema identity hash so later opens can detect schema
        // changes.
        if (!_isSqliteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSqliteDatabase) {
          // INSERT OR REPLACE under a fixed id keeps a single row, so running creation again
          // overwrites the hash instead of adding a second row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3de84e454e8ccc2637140d035061d82b')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3de84e454e8ccc2637140d035061d82b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only geofence_table is dropped here; room_master_table is left in place.
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `geofence_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `geofence_table`");
        }
        // Registered callbacks hear onDestructiveMigration after the table is gone, in list order;
        // a null list means none were registered.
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
        // Stores the open handle and starts invalidation tracking on it before user callbacks run,
        // so callbacks see a database whose change tracking is already active.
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
        // Removes FTS sync triggers before migrating; this schema has no FTS tables, and
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema with each column's SQL type, NOT NULL flag and primary-key
        // position: id is position 1, the other four are 0 because they are not in the key.
        final HashMap<String, TableInfo.Column> _columnsGeofenceTable = new HashMap<String, TableInfo.Column>(5);
        _columnsGeofenceTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceTable.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceTable.put("transition_types", new TableInfo.Column("transition_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceTable = new TableInfo("geofence_table", _columnsGeofenceTable, _foreignKeysGeofenceTable, _indicesGeofenceTable);
        // Reads the real table from the file; any difference in columns, foreign keys or indices
        // fails validation, with both table descriptions in the message.
        final TableInfo _existingGeofenceTable = TableInfo.read(_db, "geofence_table");
        if (! _infoGeofenceTable.equals(_existingGeofenceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_table(com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.entity.DisneyGeofenceEntity).\n"
                  + " Expected:\n" + _infoGeofenceTable + "\n"
                  + " Found:\n" + _existingGeofenceTable);
        }
        // A valid result with no message lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3de84e454e8ccc2637140d035061d82b", "7494d0566c9de933a1d29a625cba251a");
    // The helper config combines the caller's context and database name with the delegate
    // callback, and the configured factory then creates the helper, so that factory decides the
    // underlying SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker follows geofence_table only by its name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geofence_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls because the delete, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; endTransaction in finally commits it only if
      // setTransactionSuccessful was reached, and otherwise rolls it back.
      super.beginTransaction();
      final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `geofence_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `geofence_table`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions out of the log before VACUUM; the cursor is
      // closed at once because only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM, which shrinks the file, runs only when no enclosing transaction is still open.
      if (!_db.inTransaction()) {
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;if (!_isSqliteDatabase) {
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
    // No automatic migrations are declared, so the list is empty and the required
    // AutoMigrationSpec set below is empty too.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records which type converters the DAO needs, taken from DisneyGeofenceDao_Impl, so they can
    // be checked against those supplied when the database is built.
    _typeConvertersMap.put(DisneyGeofenceDao.class, DisneyGeofenceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DisneyGeofenceDao geofencesDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and inside the
    // lock the null test repeats so two racing callers still receive the same single instance.
    if (_disneyGeofenceDao != null) {
      return _disneyGeofenceDao;
    } else {
      synchronized(this) {
        if(_disneyGeofenceDao == null) {
          _disneyGeofenceDao = new DisneyGeofenceDao_Impl(this);
        }
        return _disneyGeofenceDao;
      }
    }
  }
}
