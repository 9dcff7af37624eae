/*
 * Moves the commerce Room database from schema version 1 to 2. It adds a listingsId column to
 * BasketItemEntity, then rebuilds that table: it creates the target table, copies the rows, drops
 * the old table and renames the new one into place. Each statement goes through
 * SQLiteInstrumentation when the object is a platform SQLiteDatabase, and through execSQL
 * otherwise. The HKDLAutoMigration spec then gets onPostMigrate().
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@Instrumented
class HKDLCommerceDatabase_AutoMigration_1_2_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public HKDLCommerceDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
    this.callback = new HKDLCommerceDatabase.HKDLAutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The (Object) cast lets the instanceof compile, since SupportSQLiteDatabase is an interface
    // and SQLiteDatabase is a final class that does not implement it.
    if (!((Object) db instanceof SQLiteDatabase)) {
      // DEFAULT '' lets a NOT NULL column be added to a table that already has rows, each of which
      // gets an empty string.
      db.execSQL("ALTER TABLE `BasketItemEntity` ADD COLUMN `listingsId` TEXT NOT NULL DEFAULT ''");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `BasketItemEntity` ADD COLUMN `listingsId` TEXT NOT NULL DEFAULT ''");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '')");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_BasketItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `poi` TEXT NOT NULL, `eventID` INTEGER NOT NULL, `showtime` INTEGER, `isAvailable` INTEGER NOT NULL, `listingsId` TEXT NOT NULL DEFAULT '')");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // listingsId is left out of the copy, so every copied row takes the new table's default ''.
      // id is copied, so a row with id 7 keeps id 7.
      db.execSQL("INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable` FROM `BasketItemEntity`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`) SELECT `id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable` FROM `BasketItemEntity`");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      // The drop must follow the copy, and the rename must follow the drop, because the name
      // BasketItemEntity is free only once the old table is gone.
      db.execSQL("DROP TABLE `BasketItemEntity`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `BasketItemEntity`");
    }
    if (!((Object) db instanceof SQLiteDatabase)) {
      db.execSQL("ALTER TABLE `_new_BasketItemEntity` RENAME TO `BasketItemEntity`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_BasketItemEntity` RENAME TO `BasketItemEntity`");
    }
    // Reached only after every statement above has returned without throwing.
    callback.onPostMigrate(db);
  }
}
