/*
 * Defines the Room database that stores basket items, their option groups and the options inside
 * each group, as three tables linked by cascading foreign keys. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens, migrates and validates that schema at
 * version 5. Auto-migrations bring older files up to 5 one step at a time. The invalidation
 * tracker watches the same three tables, clearAllTables empties them in one transaction, and
 * basketDao hands out one shared DAO that is built on first use. Each SQL statement goes through
 * SQLiteInstrumentation.execSQL when the handle is a framework SQLiteDatabase, and through the
 * handle's own execSQL otherwise.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class HKDLCommerceDatabase_Impl extends HKDLCommerceDatabase {
  /**
   * Built lazily by basketDao; volatile so a DAO assigned inside the synchronized block is fully
   * visible to threads that read the field without taking the lock.
   */
  private volatile BasketDao _basketDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 5 here must match the last step in getAutoMigrations. The first hash passed
    // to RoomOpenHelper is the identity hash that createAllTables writes into room_master_table;
    // the second is passed as the legacy hash. On open, RoomOpenHelper compares the stored hash
    // with these, so any schema change must update both this string and the insert below together.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The instanceof test picks the path for every statement in this class: a framework
        // SQLiteDatabase goes through SQLiteInstrumentation, and any other SupportSQLiteDatabase
        // runs the SQL itself. Both branches carry the same SQL text.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // listingsId, isMarkAsDeleted and isReady have column defaults ('' and 0), so rows
          // inserted without them still satisfy NOT NULL; showtime and referenceId are the only
          // nullable columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '', `isMarkAsDeleted` INTEGER NOT NULL DEFAULT 0, `isReady` INTEGER NOT NULL DEFAULT 0, `referenceId` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '', `isMarkAsDeleted` INTEGER NOT NULL DEFAULT 0, `isReady` INTEGER NOT NULL DEFAULT 0, `referenceId` TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Composite index led by listingsId; queries that filter on listingsId, then productId,
          // then isMarkAsDeleted can use it from the left.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_productId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `productId`, `isMarkAsDeleted`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_productId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `productId`, `isMarkAsDeleted`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isAvailable` ON `BasketItemEntity` (`listingsId`, `isAvailable`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isAvailable` ON `BasketItemEntity` (`listingsId`, `isAvailable`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isReady` ON `BasketItemEntity` (`listingsId`, `isReady`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isReady` ON `BasketItemEntity` (`listingsId`, `isReady`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `isMarkAsDeleted`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `isMarkAsDeleted`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_isMarkAsDeleted` ON `BasketItemEntity` (`isMarkAsDeleted`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_isMarkAsDeleted` ON `BasketItemEntity` (`isMarkAsDeleted`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_referenceId` ON `BasketItemEntity` (`referenceId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_referenceId` ON `BasketItemEntity` (`referenceId`)");
        }
        // Each option group row points at a BasketItemEntity id with ON DELETE CASCADE, so
        // deleting a basket item removes its groups once foreign keys are enabled in onOpen.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `item_option_group_entity` (`item_option_group_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_item_entity_id` INTEGER NOT NULL, `parent_item_id` TEXT NOT NULL, `parent_item_option_group_id` TEXT NOT NULL, `parent_item_option_entity_id` INTEGER, FOREIGN KEY(`basket_item_entity_id`) REFERENCES `BasketItemEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `item_option_group_entity` (`item_option_group_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_item_entity_id` INTEGER NOT NULL, `parent_item_id` TEXT NOT NULL, `parent_item_option_group_id` TEXT NOT NULL, `parent_item_option_entity_id` INTEGER, FOREIGN KEY(`basket_item_entity_id`) REFERENCES `BasketItemEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_basket_item_entity_id` ON `item_option_group_entity` (`basket_item_entity_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_basket_item_entity_id` ON `item_option_group_entity` (`basket_item_entity_id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_parent_item_option_entity_id` ON `item_option_group_entity` (`parent_item_option_entity_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_parent_item_option_entity_id` ON `item_option_group_entity` (`parent_item_option_entity_id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Options cascade from their group, so deleting one basket item removes its groups and
          // then their options, two levels down.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `item_option_entity` (`item_option_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_option_group_entity_id` INTEGER NOT NULL, `item_option_id` TEXT NOT NULL, FOREIGN KEY(`item_option_group_entity_id`) REFERENCES `item_option_group_entity`(`item_option_group_entity_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `item_option_entity` (`item_option_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_option_group_entity_id` INTEGER NOT NULL, `item_option_id` TEXT NOT NULL, FOREIGN KEY(`item_option_group_entity_id`) REFERENCES `item_option_group_entity`(`item_option_group_entity_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_entity_item_option_group_entity_id` ON `item_option_entity` (`item_option_group_entity_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_item_option_entity_item_option_group_entity_id` ON `item_option_entity` (`item_option_group_entity_id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // room_master_table holds the schema identity hash in the single row with id 42; INSERT
          // OR REPLACE keeps it at one row when creation runs again.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdf2a3d6785ef913dda0e4268b433838')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdf2a3d6785ef913dda0e4268b433838')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room must rebuild the file without a migration path; the tables are dropped
        // here and recreated by createAllTables afterwards.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `BasketItemEntity`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `BasketItemEntity`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `item_option_group_entity`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `item_option_group_entity`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `item_option_entity`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `item_option_entity`");
        }
        // Registered callbacks are told of the destructive migration after the drops, so they see
        // an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, letting callbacks seed data into the fresh file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before anything else so later Room calls on this database object can
        // use the open handle.
        mDatabase = _db;
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        }
        // Sets up change tracking on this connection; the tracker created in
        // createInvalidationTracker depends on it to notify observers of the three tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration SQL runs; this schema declares
        // no shadow tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape and compares it with what TableInfo.read finds in the
        // file. The map size 11 matches the 11 columns in the CREATE TABLE above.
        final HashMap<String, TableInfo.Column> _columnsBasketItemEntity = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, type affinity, not-null flag, primary key position and
        // default value; id is the only column with position 1, every other column uses 0.
        _columnsBasketItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("poi", new TableInfo.Column("poi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("eventID", new TableInfo.Column("eventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("showtime", new TableInfo.Column("showtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is stored as the SQL literal text, so "''" here must match DEFAULT '' in the
        // CREATE statement or validation fails.
        _columnsBasketItemEntity.put("listingsId", new TableInfo.Column("listingsId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("isMarkAsDeleted", new TableInfo.Column("isMarkAsDeleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("isReady", new TableInfo.Column("isReady", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItemEntity.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BasketItemEntity is the root table and references nothing, so its foreign key set stays
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasketItemEntity = new HashSet<TableInfo.Index>(6);
        _indicesBasketItemEntity.add(new TableInfo.Index("index_BasketItemEntity_listingsId_productId_isMarkAsDeleted", false, Arrays.asList("listingsId", "productId", "isMarkAsDeleted"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesBasketItemEntity.add(new TableInfo.Index("index_BasketItemEntity_listingsId_isAvailable", false, Arrays.asList("listingsId", "isAvailable"), Arrays.asList("ASC", "ASC")));
        _indicesBasketItemEntity.add(new TableInfo.Index("index_BasketItemEntity_listingsId_isReady", false, Arrays.asList("listingsId", "isReady"), Arrays.asList("ASC", "ASC")));
        _indicesBasketItemEntity.add(new TableInfo.Index("index_BasketItemEntity_listingsId_isMarkAsDeleted", false, Arrays.asList("listingsId", "isMarkAsDeleted"), Arrays.asList("ASC", "ASC")));
        _indicesBasketItemEntity.add(new TableInfo.Index("index_BasketItemEntity_isMarkAsDeleted", false, Arrays.asList("isMarkAsDeleted"), Arrays.asList("ASC")));
        _indicesBasketItemEntity.add(new TableInfo.Index("index_BasketItemEntity_referenceId", false, Arrays.asList("referenceId"), Arrays.asList("ASC")));
        final TableInfo _infoBasketItemEntity = new TableInfo("BasketItemEntity", _columnsBasketItemEntity, _foreignKeysBasketItemEntity, _indicesBasketItemEntity);
        // Each table is checked in turn, and the first mismatch returns at once with the expected
        // and found shapes in the message, so later tables are not compared.
        final TableInfo _existingBasketItemEntity = TableInfo.read(_db, "BasketItemEntity");
        if (!_infoBasketItemEntity.equals(_existingBasketItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BasketItemEntity(com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity).\n"
                  + " Expected:\n" + _infoBasketItemEntity + "\n"
                  + " Found:\n" + _existingBasketItemEntity);
        }
        // Five columns; parent_item_option_entity_id is the only nullable one and has its own
        // index.
        final HashMap<String, TableInfo.Column> _columnsItemOptionGroupEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsItemOptionGroupEntity.put("item_option_group_entity_id", new TableInfo.Column("item_option_group_entity_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemOptionGroupEntity.put("basket_item_entity_id", new TableInfo.Column("basket_item_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemOptionGroupEntity.put("parent_item_id", new TableInfo.Column("parent_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemOptionGroupEntity.put("parent_item_option_group_id", new TableInfo.Column("parent_item_option_group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemOptionGroupEntity.put("parent_item_option_entity_id", new TableInfo.Column("parent_item_option_entity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns; they must mirror the FOREIGN KEY clause in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemOptionGroupEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItemOptionGroupEntity.add(new TableInfo.ForeignKey("BasketItemEntity", "CASCADE", "NO ACTION", Arrays.asList("basket_item_entity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemOptionGroupEntity = new HashSet<TableInfo.Index>(2);
        _indicesItemOptionGroupEntity.add(new TableInfo.Index("index_item_option_group_entity_basket_item_entity_id", false, Arrays.asList("basket_item_entity_id"), Arrays.asList("ASC")));
        _indicesItemOptionGroupEntity.add(new TableInfo.Index("index_item_option_group_entity_parent_item_option_entity_id", false, Arrays.asList("parent_item_option_entity_id"), Arrays.asList("ASC")));
        final TableInfo _infoItemOptionGroupEntity = new TableInfo("item_option_group_entity", _columnsItemOptionGroupEntity, _foreignKeysItemOptionGroupEntity, _indicesItemOptionGroupEntity);
        final TableInfo _existingItemOptionGroupEntity = TableInfo.read(_db, "item_option_group_entity");
        if (!_infoItemOptionGroupEntity.equals(_existingItemOptionGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "item_option_group_entity(com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntity).\n"
                  + " Expected:\n" + _infoItemOptionGroupEntity + "\n"
                  + " Found:\n" + _existingItemOptionGroupEntity);
        }
        // Three columns, with one cascading key to item_option_group_entity and one index on that
        // key.
        final HashMap<String, TableInfo.Column> _columnsItemOptionEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsItemOptionEntity.put("item_option_entity_id", new TableInfo.Column("item_option_entity_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemOptionEntity.put("item_option_group_entity_id", new TableInfo.Column("item_option_group_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemOptionEntity.put("item_option_id", new TableInfo.Column("item_option_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemOptionEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItemOptionEntity.add(new TableInfo.ForeignKey("item_option_group_entity", "CASCADE", "NO ACTION", Arrays.asList("item_option_group_entity_id"), Arrays.asList("item_option_group_entity_id")));
        final HashSet<TableInfo.Index> _indicesItemOptionEntity = new HashSet<TableInfo.Index>(1);
        _indicesItemOptionEntity.add(new TableInfo.Index("index_item_option_entity_item_option_group_entity_id", false, Arrays.asList("item_option_group_entity_id"), Arrays.asList("ASC")));
        final TableInfo _infoItemOptionEntity = new TableInfo("item_option_entity", _columnsItemOptionEntity, _foreignKeysItemOptionEntity, _indicesItemOptionEntity);
        final TableInfo _existingItemOptionEntity = TableInfo.read(_db, "item_option_entity");
        if (!_infoItemOptionEntity.equals(_existingItemOptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "item_option_entity(com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionEntity).\n"
                  + " Expected:\n" + _infoItemOptionEntity + "\n"
                  + " Found:\n" + _existingItemOptionEntity);
        }
        // Reached only when all three tables match exactly, which lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdf2a3d6785ef913dda0e4268b433838", "3cfcb329428c9e7afeb7b75358b67d4f");
    // The helper gets the database file name and the callback above; Room opens the file later, on
    // first use of the database.
    final SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(builder);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can subscribe to these three table names; a write to any of them marks that table
    // invalidated.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BasketItemEntity","item_option_group_entity","item_option_entity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so a failure part way rolls back and no table is
      // left half cleared.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Defers foreign key checks to commit, so deleting the parent table before its children
        // cannot fail part way through the transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Parent rows go first; with cascades on, the two child tables may already be empty when
        // their own DELETE runs.
        _db.execSQL("DELETE FROM `BasketItemEntity`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BasketItemEntity`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `item_option_group_entity`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `item_option_group_entity`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `item_option_entity`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `item_option_entity`");
      }
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed before the cleanup
      // steps below.
      super.endTransaction();
      // The FULL checkpoint moves write-ahead-log pages back into the main file before VACUUM; the
      // returned cursor is closed straight away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is only run when no enclosing transaction is still open.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which type converter classes BasketDao needs; the list comes from BasketDao_Impl,
    // so Room can check that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BasketDao.class, BasketDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration step needs a spec class, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The four steps chain 1 to 2, 2 to 3, 3 to 4 and 4 to 5, ending at version 5 from the
    // delegate. For example, a file at version 3 runs the 3_4 step and then the 4_5 step when it
    // is opened.
    return Arrays.asList(new HKDLCommerceDatabase_AutoMigration_1_2_Impl(),
        new HKDLCommerceDatabase_AutoMigration_2_3_Impl(),
        new HKDLCommerceDatabase_AutoMigration_3_4_Impl(),
        new HKDLCommerceDatabase_AutoMigration_4_5_Impl());
  }

  @Override
  public BasketDao basketDao() {
    // Fast path without locking once the DAO exists.
    if (_basketDao != null) {
      return _basketDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a DAO; the first thread to enter assigns it and the other reuses it.
      synchronized(this) {
        if(_basketDao == null) {
          _basketDao = new BasketDao_Impl(this);
        }
        return _basketDao;
      }
    }
  }
}
