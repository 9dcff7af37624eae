/*
 * Moves the database from schema version 4 to 5 by rebuilding two tables in turn. BasketItemEntity
 * is recreated with a nullable referenceId column: its rows are copied, the old table is dropped
 * and replaced, and six indexes are rebuilt. item_option_group_entity is then recreated the same
 * way, with a nullable parent_item_option_entity_id column, a foreign key to BasketItemEntity, and
 * two indexes. The copied option-group rows are checked against that foreign key before the
 * AutoMigrationSpec's post-migrate hook runs. Each statement takes one of two equivalent paths,
 * chosen once from the handle's type.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@Instrumented
class HKDLCommerceDatabase_AutoMigration_4_5_Impl extends Migration {
    /**
     * Spec instance held by this migration object; its post-migrate hook is called at the end of
     * migrate.
     */
    private final AutoMigrationSpec callback = new HKDLCommerceDatabase.QuantityMigrationV2();

    /**
     * Ties this migration to the step from version 4 to version 5.
     */
    public HKDLCommerceDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    /**
     * Statements run strictly in order. The option-group table is rebuilt after BasketItemEntity,
     * so its foreign key names the basket table in its final form. Any thrown exception ends
     * migrate before the later statements, the check and the callback.
     */
    @Override
    public void migrate(SupportSQLiteDatabase _db) {
        // Decided once. A framework SQLiteDatabase handle sends each statement through New Relic's
        // SQLiteInstrumentation.execSQL, and any other handle receives it directly; both branches
        // carry the same SQL.
        final boolean _isWrapper = (Object) _db instanceof SQLiteDatabase;
        if (!_isWrapper) {
            // Same columns as in version 4 plus referenceId, which is nullable with no default, so
            // existing rows can be copied without it.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '', `isMarkAsDeleted` INTEGER NOT NULL DEFAULT 0, `isReady` INTEGER NOT NULL DEFAULT 0, `referenceId` TEXT)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '', `isMarkAsDeleted` INTEGER NOT NULL DEFAULT 0, `isReady` INTEGER NOT NULL DEFAULT 0, `referenceId` TEXT)");
        }
        if (!_isWrapper) {
            // All ten existing columns are copied, keeping ids and both flags; referenceId is left
            // out, so every migrated row has a NULL referenceId.
            _db.execSQL("INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`,`isMarkAsDeleted`,`isReady`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`,`isMarkAsDeleted`,`isReady` FROM `BasketItemEntity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`,`isMarkAsDeleted`,`isReady`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`,`isMarkAsDeleted`,`isReady` FROM `BasketItemEntity`");
        }
        if (!_isWrapper) {
            // The drop has to precede the rename, as the new table cannot take a name still in
            // use; it also removes the old indexes, which is why all of them are recreated below.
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
            // Created after the rename so they attach to the final table name; IF NOT EXISTS skips
            // any index name already present.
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
        if (!_isWrapper) {
            // New index on referenceId, a column that is NULL in every row right after this
            // migration.
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_referenceId` ON `BasketItemEntity` (`referenceId`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_referenceId` ON `BasketItemEntity` (`referenceId`)");
        }
        if (!_isWrapper) {
            // basket_item_entity_id must match a BasketItemEntity id, and deleting a basket row
            // also deletes its option-group rows through ON DELETE CASCADE;
            // parent_item_option_entity_id is new and nullable.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `_new_item_option_group_entity` (`item_option_group_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_item_entity_id` INTEGER NOT NULL, `parent_item_id` TEXT NOT NULL, `parent_item_option_group_id` TEXT NOT NULL, `parent_item_option_entity_id` INTEGER, FOREIGN KEY(`basket_item_entity_id`) REFERENCES `BasketItemEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `_new_item_option_group_entity` (`item_option_group_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_item_entity_id` INTEGER NOT NULL, `parent_item_id` TEXT NOT NULL, `parent_item_option_group_id` TEXT NOT NULL, `parent_item_option_entity_id` INTEGER, FOREIGN KEY(`basket_item_entity_id`) REFERENCES `BasketItemEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!_isWrapper) {
            // Copies the four old columns and keeps their ids; parent_item_option_entity_id stays
            // NULL for each copied row.
            _db.execSQL("INSERT INTO `_new_item_option_group_entity` (`item_option_group_entity_id`,`basket_item_entity_id`,`parent_item_id`,`parent_item_option_group_id`) SELECT `item_option_group_entity_id`,`basket_item_entity_id`,`parent_item_id`,`parent_item_option_group_id` FROM `item_option_group_entity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT INTO `_new_item_option_group_entity` (`item_option_group_entity_id`,`basket_item_entity_id`,`parent_item_id`,`parent_item_option_group_id`) SELECT `item_option_group_entity_id`,`basket_item_entity_id`,`parent_item_id`,`parent_item_option_group_id` FROM `item_option_group_entity`");
        }
        if (!_isWrapper) {
            // Drop, then rename, in that order, for the same name-clash reason as with
            // BasketItemEntity.
            _db.execSQL("DROP TABLE `item_option_group_entity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE `item_option_group_entity`");
        }
        if (!_isWrapper) {
            _db.execSQL("ALTER TABLE `_new_item_option_group_entity` RENAME TO `item_option_group_entity`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "ALTER TABLE `_new_item_option_group_entity` RENAME TO `item_option_group_entity`");
        }
        if (!_isWrapper) {
            // Indexes the foreign-key column, which the cascade from BasketItemEntity looks up by.
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_basket_item_entity_id` ON `item_option_group_entity` (`basket_item_entity_id`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_basket_item_entity_id` ON `item_option_group_entity` (`basket_item_entity_id`)");
        }
        if (!_isWrapper) {
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_parent_item_option_entity_id` ON `item_option_group_entity` (`parent_item_option_entity_id`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_parent_item_option_entity_id` ON `item_option_group_entity` (`parent_item_option_entity_id`)");
        }

        // Runs SQLite's foreign-key check on the rebuilt table and throws if any row fails it. For
        // example, a copied row with basket_item_entity_id 12, when no BasketItemEntity row has id
        // 12, stops the migration here before the callback.
        DBUtil.foreignKeyCheck(_db, "item_option_group_entity");

        // Runs only after the foreign-key check has passed, on the fully version-5 schema.
        callback.onPostMigrate(_db);
    }

}
