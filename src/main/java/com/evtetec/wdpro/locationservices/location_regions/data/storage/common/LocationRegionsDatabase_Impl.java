/*
 * Implements a Room database over two tables, `region_table` and `guest_location_table`.
 * `createOpenHelper` wraps a schema delegate at version 3 in a `RoomOpenHelper`. That delegate
 * creates, drops and validates both tables and records an identity hash in `room_master_table`.
 * Every SQL statement either goes straight to the `SupportSQLiteDatabase` or, when that object is
 * a framework `SQLiteDatabase`, through New Relic's `SQLiteInstrumentation`. The invalidation
 * tracker watches the same two tables. Each DAO accessor builds its DAO once per database instance
 * and caches it in a volatile field behind double-checked locking.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao_Impl;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The annotation marks the class for the New Relic Android agent, which pairs with the
 * `SQLiteInstrumentation` calls made throughout the class.
 */
@Instrumented
public final class LocationRegionsDatabase_Impl extends LocationRegionsDatabase {
  /**
   * Written only inside the synchronized block of `guestLocationsDao`; volatile so the
   * unsynchronized first read sees a fully constructed DAO or null, never a half-built one.
   */
  private volatile GuestLocationsDao _guestLocationsDao;

  /**
   * Same publication rule as the guest-locations field, guarded by `regionsDao`.
   */
  private volatile RegionsDao _regionsDao;

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, since deleting every row and vacuuming can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if the second throws, `setTransactionSuccessful` is
      // skipped and neither table's deletion is committed.
      super.beginTransaction();
      // Framework databases are routed through the New Relic instrumentation.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // The validated schema declares no foreign keys, so the order of the two deletes carries
        // no constraint risk.
        _db.execSQL("DELETE FROM `region_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `region_table`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `guest_location_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `guest_location_table`");
      }
      // Reached only after both deletes succeed; this is what lets `endTransaction` commit instead
      // of roll back.
      super.setTransactionSuccessful();
    } finally {
      // Cleanup sits in `finally` so the transaction is always closed, even when a delete fails.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main database file before VACUUM; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when a caller's outer transaction is still
      // open, space reclamation is skipped and only the deletes apply.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views, so only the two named
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "region_table","guest_location_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version; the two hash strings passed after the delegate are compared
    // with the hash stored in `room_master_table` when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Computed once per call so every statement below takes the same route.
        final boolean _isFrameworkDb = (Object) _db instanceof SQLiteDatabase;
        if (!_isFrameworkDb) {
          // This DDL must stay in step with the expected columns in `onValidateSchema`; any drift
          // makes the next open fail validation.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `region_table` (`region_id` TEXT NOT NULL, `region_name` TEXT NOT NULL, `service_time_stamp` INTEGER NOT NULL, `abandonTimeoutMinutes` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `distance` REAL NOT NULL, `geo_polygon` TEXT NOT NULL, `guest_entrance` TEXT, `parent_region_ids` TEXT NOT NULL, `region_beacon_data` TEXT NOT NULL, `region_level` TEXT NOT NULL, `source_id` TEXT, `third_party_identifiers` TEXT, `monitoring_policy_precision` TEXT, `custom_monitoring_policy` TEXT, PRIMARY KEY(`region_id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `region_table` (`region_id` TEXT NOT NULL, `region_name` TEXT NOT NULL, `service_time_stamp` INTEGER NOT NULL, `abandonTimeoutMinutes` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `distance` REAL NOT NULL, `geo_polygon` TEXT NOT NULL, `guest_entrance` TEXT, `parent_region_ids` TEXT NOT NULL, `region_beacon_data` TEXT NOT NULL, `region_level` TEXT NOT NULL, `source_id` TEXT, `third_party_identifiers` TEXT, `monitoring_policy_precision` TEXT, `custom_monitoring_policy` TEXT, PRIMARY KEY(`region_id`))");
        }
        if (!_isFrameworkDb) {
          // Each location row is keyed by `uuid`, and the nullable `user` and `user_type` are its
          // only optional columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `guest_location_table` (`uuid` TEXT NOT NULL, `guest_id` TEXT NOT NULL, `guest_id_type` TEXT NOT NULL, `accuracy_in_meters` REAL NOT NULL, `altitude_in_meters` REAL NOT NULL, `encrypted_coordinates` TEXT NOT NULL, `course_in_degrees_from_north` REAL NOT NULL, `event_timestamp` INTEGER NOT NULL, `speed_in_meters_per_second` REAL NOT NULL, `gps_point_type` TEXT NOT NULL, `vertical_accuracy_in_meters` INTEGER NOT NULL, `user` TEXT, `user_type` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `guest_location_table` (`uuid` TEXT NOT NULL, `guest_id` TEXT NOT NULL, `guest_id_type` TEXT NOT NULL, `accuracy_in_meters` REAL NOT NULL, `altitude_in_meters` REAL NOT NULL, `encrypted_coordinates` TEXT NOT NULL, `course_in_degrees_from_north` REAL NOT NULL, `event_timestamp` INTEGER NOT NULL, `speed_in_meters_per_second` REAL NOT NULL, `gps_point_type` TEXT NOT NULL, `vertical_accuracy_in_meters` INTEGER NOT NULL, `user` TEXT, `user_type` TEXT, PRIMARY KEY(`uuid`))");
        }
        if (!_isFrameworkDb) {
          // A unique index means two rows can never share an `event_timestamp`, even with
          // different `uuid` values; an insert repeating a timestamp hits this constraint.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_guest_location_table_event_timestamp` ON `guest_location_table` (`event_timestamp`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_guest_location_table_event_timestamp` ON `guest_location_table` (`event_timestamp`)");
        }
        if (!_isFrameworkDb) {
          // A single-row bookkeeping table Room reads on open to check that the on-disk schema
          // matches this code.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isFrameworkDb) {
          // INSERT OR REPLACE keeps exactly one row under id 42, so running table creation again
          // overwrites the hash instead of adding a row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36bffbedd3fba4bfa54d148e1b48eb41')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36bffbedd3fba4bfa54d148e1b48eb41')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final boolean _isFrameworkDb = (Object) _db instanceof SQLiteDatabase;
        if (!_isFrameworkDb) {
          _db.execSQL("DROP TABLE IF EXISTS `region_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `region_table`");
        }
        if (!_isFrameworkDb) {
          _db.execSQL("DROP TABLE IF EXISTS `guest_location_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `guest_location_table`");
        }
        // `mCallbacks` is null when no callbacks were added to the builder; the indexed loop runs
        // them in registration order.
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
        // The open database is stored before the tracker starts and callbacks run, so both see a
        // usable `mDatabase`.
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
        // Removes any FTS sync triggers before migrations run; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRegionTable = new HashMap<String, TableInfo.Column>(15);
        // Arguments: name, type affinity, not-null flag, primary-key position (1 is the first key
        // column, 0 is outside the key), default value, origin. For example, `region_id` gives
        // TEXT, true, 1, matching `region_id TEXT NOT NULL` with `PRIMARY KEY(region_id)`.
        _columnsRegionTable.put("region_id", new TableInfo.Column("region_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("service_time_stamp", new TableInfo.Column("service_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("abandonTimeoutMinutes", new TableInfo.Column("abandonTimeoutMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("geo_polygon", new TableInfo.Column("geo_polygon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is false here because `guest_entrance` is declared TEXT without NOT
        // NULL; the same applies to the other optional columns below.
        _columnsRegionTable.put("guest_entrance", new TableInfo.Column("guest_entrance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("parent_region_ids", new TableInfo.Column("parent_region_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("region_beacon_data", new TableInfo.Column("region_beacon_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("region_level", new TableInfo.Column("region_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("source_id", new TableInfo.Column("source_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("third_party_identifiers", new TableInfo.Column("third_party_identifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("monitoring_policy_precision", new TableInfo.Column("monitoring_policy_precision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionTable.put("custom_monitoring_policy", new TableInfo.Column("custom_monitoring_policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both expected sets are empty, so the table must have no foreign keys and no indices to
        // match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionTable = new TableInfo("region_table", _columnsRegionTable, _foreignKeysRegionTable, _indicesRegionTable);
        // Reads the actual columns, keys and indices from the open database for comparison.
        final TableInfo _existingRegionTable = TableInfo.read(_db, "region_table");
        if (!_infoRegionTable.equals(_existingRegionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "region_table(com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionEntity).\n"
                  + " Expected:\n" + _infoRegionTable + "\n"
                  + " Found:\n" + _existingRegionTable);
        }
        // The initial capacity of 13 is the number of columns declared for this table.
        final HashMap<String, TableInfo.Column> _columnsGuestLocationTable = new HashMap<String, TableInfo.Column>(13);
        _columnsGuestLocationTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("guest_id", new TableInfo.Column("guest_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("guest_id_type", new TableInfo.Column("guest_id_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("accuracy_in_meters", new TableInfo.Column("accuracy_in_meters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("altitude_in_meters", new TableInfo.Column("altitude_in_meters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("encrypted_coordinates", new TableInfo.Column("encrypted_coordinates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("course_in_degrees_from_north", new TableInfo.Column("course_in_degrees_from_north", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("event_timestamp", new TableInfo.Column("event_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("speed_in_meters_per_second", new TableInfo.Column("speed_in_meters_per_second", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("gps_point_type", new TableInfo.Column("gps_point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("vertical_accuracy_in_meters", new TableInfo.Column("vertical_accuracy_in_meters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestLocationTable.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuestLocationTable = new HashSet<TableInfo.Index>(1);
        // Must mirror the unique single-column ascending index created in `createAllTables`, or
        // the comparison fails.
        _indicesGuestLocationTable.add(new TableInfo.Index("index_guest_location_table_event_timestamp", true, Arrays.asList("event_timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoGuestLocationTable = new TableInfo("guest_location_table", _columnsGuestLocationTable, _foreignKeysGuestLocationTable, _indicesGuestLocationTable);
        final TableInfo _existingGuestLocationTable = TableInfo.read(_db, "guest_location_table");
        if (!_infoGuestLocationTable.equals(_existingGuestLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "guest_location_table(com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationEntity).\n"
                  + " Expected:\n" + _infoGuestLocationTable + "\n"
                  + " Found:\n" + _existingGuestLocationTable);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36bffbedd3fba4bfa54d148e1b48eb41", "fcc6198483f888424f1a7c9c840e23a5");
    // Carries the Room context, file name and schema callback into the SQLite layer.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides which concrete helper opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so Room receives an empty list.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec instance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GuestLocationsDao.class, GuestLocationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionsDao.class, RegionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GuestLocationsDao guestLocationsDao() {
    // Fast path without locking once the DAO exists.
    if (_guestLocationsDao != null) {
      return _guestLocationsDao;
    } else {
      // Locks on the database instance; the second null check stops two racing threads from each
      // building a DAO.
      synchronized(this) {
        if(_guestLocationsDao == null) {
          _guestLocationsDao = new GuestLocationsDao_Impl(this);
        }
        return _guestLocationsDao;
      }
    }
  }

  @Override
  public RegionsDao regionsDao() {
    // Same double-checked scheme as `guestLocationsDao`, giving one `RegionsDao_Impl` per database
    // instance.
    if (_regionsDao != null) {
      return _regionsDao;
    } else {
      synchronized(this) {
        if(_regionsDao == null) {
          _regionsDao = new RegionsDao_Impl(this);
        }
        return _regionsDao;
      }
    }
  }
}
