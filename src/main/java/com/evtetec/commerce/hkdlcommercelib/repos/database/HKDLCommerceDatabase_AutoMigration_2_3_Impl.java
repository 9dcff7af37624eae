/*
 * Moves the database from version 2 to 3. It adds two child tables for basket item options, each
 * with an index on its foreign key column. It then rebuilds BasketItemEntity with its existing
 * columns and data, and adds a composite index on listingsId and productId. As in the 1 to 2 step,
 * each statement goes through SQLiteInstrumentation for a platform SQLiteDatabase and through
 * execSQL otherwise. The QuantityMigration spec receives onPostMigrate() last.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@Instrumented
class HKDLCommerceDatabase_AutoMigration_2_3_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public HKDLCommerceDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
    // The spec's onPostMigrate runs only after every statement in migrate(), so it sees the
    // version 3 tables.
    this.callback = new HKDLCommerceDatabase.QuantityMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    if (!((Object) db instanceof SQLiteDatabase)) {
      // Each group row points at one basket item. ON DELETE CASCADE removes the group when the
      // BasketItemEntity row with that id is deleted, as long as foreign key enforcement is on for
      // the connection.
      db.execSQL("CREATE TABLE IF NOT EXISTS `item_option_group_entity` (`item_option_group_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_item_entity_id` INTEGER NOT NULL, `parent_item_id` TEXT NOT NULL, `parent_item_option_group_id` TEXT NOT NULL, FOREIGN KEY(`basket_item_entity_id`) REFERENCES `BasketItemEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `item_option_group_entity` (`item_option_group_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_item_entity_id` INTEGER NOT NULL, `parent_item_id` TEXT NOT NULL, `parent_item_option_group_id` TEXT NOT NULL, FOREIGN KEY(`basket_item_entity_id`) REFERENCES `BasketItemEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // Indexing the child column lets SQLite find a basket item's groups without scanning the
      // whole table. Each cascading delete from the parent needs the same lookup.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_basket_item_entity_id` ON `item_option_group_entity` (`basket_item_entity_id`)");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_item_option_group_entity_basket_item_entity_id` ON `item_option_group_entity` (`basket_item_entity_id`)");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // Options hang under groups the same way, so deleting a basket item cascades to its groups
      // and from them to their options. Deleting item 4 removes each group row with
      // basket_item_entity_id 4 and every option row under those groups.
      db.execSQL("CREATE TABLE IF NOT EXISTS `item_option_entity` (`item_option_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_option_group_entity_id` INTEGER NOT NULL, `item_option_id` TEXT NOT NULL, FOREIGN KEY(`item_option_group_entity_id`) REFERENCES `item_option_group_entity`(`item_option_group_entity_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `item_option_entity` (`item_option_entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_option_group_entity_id` INTEGER NOT NULL, `item_option_id` TEXT NOT NULL, FOREIGN KEY(`item_option_group_entity_id`) REFERENCES `item_option_group_entity`(`item_option_group_entity_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_option_entity_item_option_group_entity_id` ON `item_option_entity` (`item_option_group_entity_id`)");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_item_option_entity_item_option_group_entity_id` ON `item_option_entity` (`item_option_group_entity_id`)");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // The rebuilt table has the same columns as the version 2 table, so the copy below moves
      // every column, listingsId included, without changing any value.
      db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '')");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '')");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      db.execSQL("INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId` FROM `BasketItemEntity`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId` FROM `BasketItemEntity`");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // The group table's foreign key names BasketItemEntity by text, so once the rename below
      // completes, that key refers to the rebuilt table.
      db.execSQL("DROP TABLE `BasketItemEntity`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `BasketItemEntity`");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      db.execSQL("ALTER TABLE `_new_BasketItemEntity` RENAME TO `BasketItemEntity`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_BasketItemEntity` RENAME TO `BasketItemEntity`");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // Must run after the rename: the statement names BasketItemEntity, and before the drop that
      // name meant the old table, whose indexes are removed with it. The column order (listingsId,
      // productId) serves lookups on listingsId alone or on both columns, but not on productId
      // alone.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_productId` ON `BasketItemEntity` (`listingsId`, `productId`)");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_BasketItemEntity_listingsId_productId` ON `BasketItemEntity` (`listingsId`, `productId`)");
    }
    // Reached only if none of the statements above threw.
    callback.onPostMigrate(db);
  }
}
