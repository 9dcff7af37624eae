/*
 * Moves the BasketItemEntity table from schema version 3 to 4 by rebuilding it. A new table with
 * two extra flag columns is created, existing rows are copied across, the old table is dropped,
 * and the new one takes its name. Five indexes are then built on the renamed table. Each statement
 * runs through one of two equivalent paths, chosen once from the type of the database handle.
 * After the schema work, the attached AutoMigrationSpec gets its post-migrate hook on the same
 * handle.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@Instrumented
class HKDLCommerceDatabase_AutoMigration_3_4_Impl extends Migration {
    /**
     * Spec whose onPostMigrate is invoked as the very last step of migrate, after the table and
     * its indexes are in their version-4 shape.
     */
    private final AutoMigrationSpec callback = new HKDLCommerceDatabase.QuantityMigration();

    /**
     * Fixes the start and end versions at 3 and 4, so this object covers only the upgrade from
     * version 3 to version 4.
     */
    public HKDLCommerceDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    /**
     * Statements run strictly in order; if any execSQL call throws, the exception leaves migrate,
     * and the later statements and the callback are not run.
     */
    @Override
    public void migrate(SupportSQLiteDatabase _db) {
        // Checked once and reused for every statement. When the handle is a framework
        // SQLiteDatabase, the SQL goes through New Relic's SQLiteInstrumentation.execSQL;
        // otherwise it goes straight to the handle. Both branches issue identical SQL.
        final boolean _isWrapper = (Object) _db instanceof SQLiteDatabase;
        if (!_isWrapper) {
            // isMarkAsDeleted and isReady are NOT NULL with DEFAULT 0, so rows copied without them
            // are still valid; listingsId defaults to an empty string.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '', `isMarkAsDeleted` INTEGER NOT NULL DEFAULT 0, `isReady` INTEGER NOT NULL DEFAULT 0)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '', `isMarkAsDeleted` INTEGER NOT NULL DEFAULT 0, `isReady` INTEGER NOT NULL DEFAULT 0)");
        }
        if (!_isWrapper) {
            // Copies only the eight columns the old table has. Each copied row keeps its id and
            // gets 0 for both new flags, so a row with id 7 becomes id 7 with isMarkAsDeleted 0
            // and isReady 0.
            _db.execSQL("INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId` FROM `BasketItemEntity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId` FROM `BasketItemEntity`");
        }
        if (!_isWrapper) {
            // Must come before the rename, because the new table cannot take a name that is still
            // in use; dropping the table also removes its indexes.
            _db.execSQL("DROP TABLE `BasketItemEntity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE `BasketItemEntity`");
        }
        if (!_isWrapper) {
            _db.execSQL("ALTER TABLE `_new_BasketItemEntity` RENAME TO `BasketItemEntity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "ALTER TABLE `_new_BasketItemEntity` RENAME TO `BasketItemEntity`");
        }
        if (!_isWrapper) {
            // Indexes are created only after the rename so they attach to the final
            // BasketItemEntity name; IF NOT EXISTS makes each statement do nothing when an index
            // of that name is already present.
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_productId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `productId`, `isMarkAsDeleted`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_productId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `productId`, `isMarkAsDeleted`)");
        }
        if (!_isWrapper) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isAvailable` ON `BasketItemEntity` (`listingsId`, `isAvailable`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isAvailable` ON `BasketItemEntity` (`listingsId`, `isAvailable`)");
        }
        if (!_isWrapper) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isReady` ON `BasketItemEntity` (`listingsId`, `isReady`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isReady` ON `BasketItemEntity` (`listingsId`, `isReady`)");
        }
        if (!_isWrapper) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `isMarkAsDeleted`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_isMarkAsDeleted` ON `BasketItemEntity` (`listingsId`, `isMarkAsDeleted`)");
        }
        if (!_isWrapper) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_isMarkAsDeleted` ON `BasketItemEntity` (`isMarkAsDeleted`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_isMarkAsDeleted` ON `BasketItemEntity` (`isMarkAsDeleted`)");
        }

        // Runs after all schema changes, so the spec sees the version-4 table with its indexes.
        callback.onPostMigrate(_db);
    }

}
