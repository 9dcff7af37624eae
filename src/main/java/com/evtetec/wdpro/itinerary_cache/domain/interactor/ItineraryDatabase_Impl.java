/*
 * Implements a Room database over 25 itinerary, guest, accommodation and entitlement tables, with
 * every SQL statement sent either straight to the SupportSQLiteDatabase or through New Relic's
 * SQLiteInstrumentation, depending on the runtime type of the handle. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates the schema, drops it, wires up callbacks and checks the
 * on-disk tables against an expected description on every open. The same 25 table names appear in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema,
 * so adding or renaming a table means editing every one of those lists together. The shared
 * mutable state is inherited from the base class: mDatabase is set on open, and mCallbacks is read
 * by the lifecycle hooks. getRequiredTypeConverters pairs each key class with the converter
 * classes that Room must supply for it.
 */
package com.evtetec.wdpro.itinerary_cache.domain.interactor;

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

import cachedao.EntityConverterEight;
import cachedao.EntityTypeEight;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import dao.CallToActionPresenter;
import dao.DeepLinkModule;
import dao.DetailModule;
import dao.EntityTypeFive;
import dao.EntityTypeFour;
import dao.EntityTypeOne;
import dao.EntityTypeSeven;
import dao.EntityTypeSix;
import dao.EntityTypeThree;
import dao.EntityTypeTwo;
import dao.EventDetailConfig;
import dao.FileStore;
import dao.FtueModule;
import plugin.registry.NoActivityClasses;
import plugin.registry.NoAdapterClasses;
import plugin.registry.NoDaoClasses;
import plugin.registry.NoDialogClasses;
import plugin.registry.NoFragmentClasses;
import plugin.registry.NoListenerClasses;
import plugin.registry.NoLoaderClasses;
import plugin.registry.NoMenuClasses;
import plugin.registry.NoPreferenceClasses;
import plugin.registry.NoProviderClasses;
import plugin.registry.NoReceiverClasses;
import plugin.registry.NoServiceClasses;
import plugin.registry.NoViewClasses;
import plugin.registry.NoWidgetClasses;
import plugin.registry.NoWorkerClasses;
import dao.PublicDao;
import dao.TabColorStyler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class ItineraryDatabase_Impl extends ItineraryDatabase {
  /**
   * Empties all 25 tables inside one transaction, then checkpoints the write-ahead log and
   * compacts the file. The schema and the room_master_table row stay in place, so the next open
   * still passes identity and validation checks. Because it blocks on disk I/O, it refuses to run
   * on the main thread. Afterwards the database is empty but usable; no callbacks are invoked.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. A full delete, checkpoint and VACUUM across 25 tables
    // can take long enough to freeze the UI, so the check runs before any connection is opened.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction starts so that the finally block can
    // still use it for the checkpoint and VACUUM after the transaction has ended or rolled back.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opening the transaction through the Room base class, rather than on the raw handle, lets
      // Room's own transaction bookkeeping and invalidation tracking see the change, so observers
      // of these tables are notified once the deletions commit.
      super.beginTransaction();
      // Framework databases are routed through New Relic's SQL instrumentation
      if (!((Object)_db instanceof SQLiteDatabase)) {
         _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"PRAGMA defer_foreign_keys = TRUE");
      } 
      // The deletion order here is the same table order used in createAllTables and dropAllTables.
      // Each table is also emptied explicitly, even where an ON DELETE CASCADE from itinerary_item
      // or guest would already clear it, so the result does not depend on foreign-key enforcement
      // being on for this connection.
      if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `resort_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `resort_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // dlr_resort_item holds one row per itinerary_item, keyed by itinerary_id, just as
        // resort_item does. It is emptied before its parent; a cascade from the later
        // itinerary_item delete would also remove any remaining rows.
        _db.execSQL("DELETE FROM `dlr_resort_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `dlr_resort_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // itinerary_item is the parent of most tables here. Deleting it cascades to every child
        // table whose foreign key says CASCADE, so later explicit deletes of those children may
        // find them already empty. An empty table is not an error for DELETE.
        _db.execSQL("DELETE FROM `itinerary_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `itinerary_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // guest is deleted while guest_identifier, itinerary_guest, accommodation_guest and
        // guest_relationship may still reference it. Only the deferred check set above keeps the
        // NO ACTION references from itinerary_guest and accommodation_guest from failing this
        // statement.
        _db.execSQL("DELETE FROM `guest`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `guest`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // Deleting accommodation cascades to accommodation_guest through its accommodation_id key,
        // and from there to accommodation_guest_role. The chain is two levels deep: removing
        // accommodation row a1 removes its guest links, and then each link's roles.
        _db.execSQL("DELETE FROM `accommodation`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `accommodation`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `dlr_accommodation`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `dlr_accommodation`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // guest_identifier has a three-part primary key and cascades from guest. Any rows the
        // guest delete did not already remove are cleared here.
        _db.execSQL("DELETE FROM `guest_identifier`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `guest_identifier`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // itinerary_guest rows would be deleted by cascade from itinerary_item, but their guest_id
        // reference is NO ACTION. This explicit delete is what leaves no dangling guest references
        // when the deferred check runs at commit.
        _db.execSQL("DELETE FROM `itinerary_guest`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `itinerary_guest`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // accommodation_guest mirrors itinerary_guest: a cascade from accommodation and a NO
        // ACTION reference to guest. It is cleared before commit for the same reason.
        _db.execSQL("DELETE FROM `accommodation_guest`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `accommodation_guest`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // The two role tables hang off the integer ids of the guest link tables. They are emptied
        // after their parents, which works because of the deferred foreign-key checks and the
        // CASCADE on accommodation_guest_id.
        _db.execSQL("DELETE FROM `accommodation_guest_role`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `accommodation_guest_role`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // itinerary_guest_role follows itinerary_guest by the same cascade rule. A role row keyed
        // (5, "X") disappears when itinerary_guest row 5 goes.
        _db.execSQL("DELETE FROM `itinerary_guest_role`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `itinerary_guest_role`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // guest_relationship has a composite key of guest_id and relationship, and cascades from
        // guest.
        _db.execSQL("DELETE FROM `guest_relationship`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `guest_relationship`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // itinerary_facility_item references itinerary_item through facility_itinerary_id, not
        // itinerary_id. The cascade still applies, but anyone searching by column name will miss
        // it.
        _db.execSQL("DELETE FROM `itinerary_facility_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `itinerary_facility_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // dining_item through premium_entitlement_item are one-row-per-itinerary detail tables,
        // each keyed by itinerary_id and cascading from itinerary_item. Each is emptied in the
        // same table order used elsewhere in this class.
        _db.execSQL("DELETE FROM `dining_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `dining_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `fast_pass_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `fast_pass_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `non_bookable_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `non_bookable_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `personal_schedule_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `personal_schedule_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ndre_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `ndre_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `fds_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `fds_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // itinerary_response has no foreign keys at all, so only this explicit delete clears it.
        // No cascade from another table reaches it.
        _db.execSQL("DELETE FROM `itinerary_response`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `itinerary_response`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        // The entitlement-style tables (line, flex, premium) share almost the same column set as
        // fast_pass_item and fds_item but are separate tables. Each one needs its own delete.
        _db.execSQL("DELETE FROM `line_entitlement_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `line_entitlement_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `genie_plus_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `genie_plus_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `virtual_queue_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `virtual_queue_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `flex_entitlement_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `flex_entitlement_item`");
      } if (!((Object)_db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `premium_entitlement_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `premium_entitlement_item`");
      }
      // Reached only if every delete succeeded. If any execSQL throws, this is skipped, and
      // endTransaction in the finally block rolls everything back, so the tables are either all
      // cleared or left untouched.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing or rolling back depending on whether
      // setTransactionSuccessful ran. It runs in finally so that a failed delete cannot leave the
      // transaction open on this connection.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages from the write-ahead log into the main file,
      // so the VACUUM below works on the cleared data. The cursor the query returns is closed at
      // once because only the side effect matters; leaving it open would hold resources on the
      // connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller wrapped clearAllTables in an
      // outer transaction, the endTransaction above only left the inner level, so compaction is
      // skipped and the rows are still gone.
      if (!_db.inTransaction()) {
        if (!((Object)_db instanceof SQLiteDatabase)) {
           // VACUUM rebuilds the database file to return the pages freed by the deletes to the
           // file system. Both branches run the same statement; only the dispatch differs.
           _db.execSQL("VACUUM");
        } else {
           SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"VACUUM");
        } 
      }
    }
  }

  /**
   * Builds the tracker that Room uses to tell observers which tables changed after a write. It is
   * called once by the base class while the database is set up.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables are mapped, which matches createAllTables creating no virtual tables. A
    // capacity of zero keeps the empty map minimal.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are declared, so there is no mapping from view names to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 25 names passed here are the only tables whose changes observers can hear about. A table
    // created in createAllTables but missing from this list would change silently. The order
    // matches the create, drop and clear lists.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "resort_item","dlr_resort_item","itinerary_item","guest","accommodation","dlr_accommodation","guest_identifier","itinerary_guest","accommodation_guest","accommodation_guest_role","itinerary_guest_role","guest_relationship","itinerary_facility_item","dining_item","fast_pass_item","non_bookable_item","personal_schedule_item","ndre_item","fds_item","itinerary_response","line_entitlement_item","genie_plus_item","virtual_queue_item","flex_entitlement_item","premium_entitlement_item");
  }

  /**
   * Builds the SupportSQLiteOpenHelper that opens the database file. A RoomOpenHelper callback
   * wraps the delegate below, so creation, upgrades, identity checks and schema validation all run
   * through the delegate's methods when the helper first opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer passed to the Delegate constructor is the schema version Room compares with the
    // file's stored version to decide between create, open and migrate. The two hash strings after
    // the delegate are checked against room_master_table on open; the first must stay identical to
    // the value written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(55100) {
      // Called on a fresh database to create the full schema: 25 tables, 8 indexes and
      // room_master_table. Every statement uses IF NOT EXISTS, so running it over a partly built
      // file adds only what is missing rather than failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (!((Object)_db instanceof SQLiteDatabase)) {
          // resort_item has a one-to-one link to itinerary_item: its primary key is also its
          // foreign key, so each itinerary has at most one resort row, and deleting itinerary "i1"
          // removes resort row "i1" by cascade.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `resort_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `reservation_number` TEXT, `travel_plan_id` TEXT, `status` TEXT, `olci_eligibility` TEXT, `waterpark_access_eligible` INTEGER NOT NULL, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `resort_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `reservation_number` TEXT, `travel_plan_id` TEXT, `status` TEXT, `olci_eligibility` TEXT, `waterpark_access_eligible` INTEGER NOT NULL, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // dlr_resort_item uses the same one-to-one pattern. external_confirmation_number is
          // INTEGER NOT NULL, so inserts must always supply it, unlike the nullable TEXT
          // confirmation_number.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dlr_resort_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `external_confirmation_number` INTEGER NOT NULL, `reservation_number` TEXT, `olci_eligibility` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `dlr_resort_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `external_confirmation_number` INTEGER NOT NULL, `reservation_number` TEXT, `olci_eligibility` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // itinerary_item is the root table and has no foreign keys of its own. Its id is TEXT
          // NOT NULL, and the itinerary_id column of every detail table points at it. The
          // party_mix, asset and links columns are TEXT, so any structured value stored there goes
          // through a type converter.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `itinerary_item` (`id` TEXT NOT NULL, `user_swid` TEXT, `entity_status` TEXT, `last_update` TEXT, `owner_id` TEXT, `type` TEXT, `manageable` INTEGER NOT NULL, `start_date_time` TEXT, `end_date_time` TEXT, `party_mix` TEXT, `asset` TEXT, `links` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `itinerary_item` (`id` TEXT NOT NULL, `user_swid` TEXT, `entity_status` TEXT, `last_update` TEXT, `owner_id` TEXT, `type` TEXT, `manageable` INTEGER NOT NULL, `start_date_time` TEXT, `end_date_time` TEXT, `party_mix` TEXT, `asset` TEXT, `links` TEXT, PRIMARY KEY(`id`))");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // guest is the second root table, keyed by a TEXT id. age is the only NOT NULL column
          // besides id, so a guest insert must always carry an age. emails and phones are single
          // TEXT columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `guest` (`id` TEXT NOT NULL, `user_swid` TEXT, `swid` TEXT, `guid` TEXT, `age_group` TEXT, `profile_href` TEXT, `first_name` TEXT, `last_name` TEXT, `avatar_id` TEXT, `guest_id` TEXT, `group_id` TEXT, `access_classification` TEXT, `group_classification` TEXT, `group_classification_description` TEXT, `age` INTEGER NOT NULL, `guest_type` TEXT, `avatar` TEXT, `emails` TEXT, `phones` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `guest` (`id` TEXT NOT NULL, `user_swid` TEXT, `swid` TEXT, `guid` TEXT, `age_group` TEXT, `profile_href` TEXT, `first_name` TEXT, `last_name` TEXT, `avatar_id` TEXT, `guest_id` TEXT, `group_id` TEXT, `access_classification` TEXT, `group_classification` TEXT, `group_classification_description` TEXT, `age` INTEGER NOT NULL, `guest_type` TEXT, `avatar` TEXT, `emails` TEXT, `phones` TEXT, PRIMARY KEY(`id`))");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // accommodation has its own TEXT id and a nullable itinerary_id that cascades from
          // itinerary_item. Unlike the detail tables, it can hold several rows per itinerary,
          // because itinerary_id is not its key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `accommodation` (`id` TEXT NOT NULL, `itinerary_id` TEXT, `resort_check_in_time` TEXT, `resort_check_out_time` TEXT, `status` TEXT, `name` TEXT, `arrival_date_time` TEXT, `departure_date_time` TEXT, `facility_id` TEXT, `resort_area` TEXT, `room` TEXT, `package_entitlement` TEXT, `party_mix` TEXT, `code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `accommodation` (`id` TEXT NOT NULL, `itinerary_id` TEXT, `resort_check_in_time` TEXT, `resort_check_out_time` TEXT, `status` TEXT, `name` TEXT, `arrival_date_time` TEXT, `departure_date_time` TEXT, `facility_id` TEXT, `resort_area` TEXT, `room` TEXT, `package_entitlement` TEXT, `party_mix` TEXT, `code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // Indexing itinerary_id speeds up lookups by itinerary and the cascade from
          // itinerary_item. It is declared here and in onValidateSchema; the two must agree or
          // validation fails.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_accommodation_itinerary_id` ON `accommodation` (`itinerary_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE INDEX IF NOT EXISTS `index_accommodation_itinerary_id` ON `accommodation` (`itinerary_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // dlr_accommodation repeats the accommodation pattern with a stay_length column instead
          // of check-in times, package_entitlement and party_mix.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dlr_accommodation` (`id` TEXT NOT NULL, `itinerary_id` TEXT, `status` TEXT, `name` TEXT, `arrival_date_time` TEXT, `departure_date_time` TEXT, `facility_id` TEXT, `resort_area` TEXT, `room` TEXT, `stay_length` TEXT, `code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `dlr_accommodation` (`id` TEXT NOT NULL, `itinerary_id` TEXT, `status` TEXT, `name` TEXT, `arrival_date_time` TEXT, `departure_date_time` TEXT, `facility_id` TEXT, `resort_area` TEXT, `room` TEXT, `stay_length` TEXT, `code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // This index matches the one declared for dlr_accommodation in onValidateSchema.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_dlr_accommodation_itinerary_id` ON `dlr_accommodation` (`itinerary_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE INDEX IF NOT EXISTS `index_dlr_accommodation_itinerary_id` ON `dlr_accommodation` (`itinerary_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // A guest can hold several identifiers, and the three-column primary key stops exact
          // duplicates. Rows (g1, v, t) and (g1, v, t2) can coexist, but a second (g1, v, t) is
          // rejected.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `guest_identifier` (`guest_id` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`guest_id`, `value`, `type`), FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `guest_identifier` (`guest_id` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`guest_id`, `value`, `type`), FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // itinerary_guest links guests to itineraries with an AUTOINCREMENT integer id, which
          // itinerary_guest_role references. The guest reference is NO ACTION while the itinerary
          // reference cascades: deleting an itinerary drops its links, but deleting a guest who is
          // still linked fails once foreign keys are enforced.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `itinerary_guest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guest_id` TEXT, `itinerary_id` TEXT, `redeemable` INTEGER NOT NULL, `redemptions_allowed` TEXT, `redemptions_remaining` TEXT, `entitlement_id` TEXT, `order_id` TEXT, `item_id` TEXT, `mep_serial_number` TEXT, `booking_id` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `itinerary_guest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guest_id` TEXT, `itinerary_id` TEXT, `redeemable` INTEGER NOT NULL, `redemptions_allowed` TEXT, `redemptions_remaining` TEXT, `entitlement_id` TEXT, `order_id` TEXT, `item_id` TEXT, `mep_serial_number` TEXT, `booking_id` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // This unique index allows at most one link per guest and itinerary pair. Inserting (g1,
          // i1) a second time violates it, so writers must update or replace instead of inserting
          // again.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_itinerary_guest_guest_id_itinerary_id` ON `itinerary_guest` (`guest_id`, `itinerary_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE UNIQUE INDEX IF NOT EXISTS `index_itinerary_guest_guest_id_itinerary_id` ON `itinerary_guest` (`guest_id`, `itinerary_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // The single-column guest_id index supports lookups and foreign-key checks by guest
          // alone. The unique index above also starts with guest_id, but both are declared and
          // both are validated.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_itinerary_guest_guest_id` ON `itinerary_guest` (`guest_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE INDEX IF NOT EXISTS `index_itinerary_guest_guest_id` ON `itinerary_guest` (`guest_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // The itinerary_id index supports the cascade from itinerary_item, because the unique
          // index does not start with this column.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_itinerary_guest_itinerary_id` ON `itinerary_guest` (`itinerary_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE INDEX IF NOT EXISTS `index_itinerary_guest_itinerary_id` ON `itinerary_guest` (`itinerary_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // accommodation_guest mirrors itinerary_guest for stays: an autoincrement id, a cascade
          // from accommodation and a NO ACTION reference to guest.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `accommodation_guest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accommodation_id` TEXT, `guest_id` TEXT, FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`accommodation_id`) REFERENCES `accommodation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `accommodation_guest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accommodation_id` TEXT, `guest_id` TEXT, FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`accommodation_id`) REFERENCES `accommodation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // This unique index allows each guest to appear once per accommodation. The column order
          // is accommodation_id then guest_id, the reverse of the itinerary_guest index.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_accommodation_guest_accommodation_id_guest_id` ON `accommodation_guest` (`accommodation_id`, `guest_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE UNIQUE INDEX IF NOT EXISTS `index_accommodation_guest_accommodation_id_guest_id` ON `accommodation_guest` (`accommodation_id`, `guest_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // The guest_id index on accommodation_guest helps enforce the NO ACTION guest reference,
          // because the unique index leads with accommodation_id.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_accommodation_guest_guest_id` ON `accommodation_guest` (`guest_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE INDEX IF NOT EXISTS `index_accommodation_guest_guest_id` ON `accommodation_guest` (`guest_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_accommodation_guest_accommodation_id` ON `accommodation_guest` (`accommodation_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE INDEX IF NOT EXISTS `index_accommodation_guest_accommodation_id` ON `accommodation_guest` (`accommodation_id`)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // Role rows use a composite key of the link's integer id and a role text. One link can
          // carry several roles, but the same role only once, and all of them go when the link row
          // is deleted.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `accommodation_guest_role` (`accommodation_guest_id` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`accommodation_guest_id`, `role`), FOREIGN KEY(`accommodation_guest_id`) REFERENCES `accommodation_guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `accommodation_guest_role` (`accommodation_guest_id` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`accommodation_guest_id`, `role`), FOREIGN KEY(`accommodation_guest_id`) REFERENCES `accommodation_guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // This table is the itinerary-side twin of accommodation_guest_role, keyed on
          // itinerary_guest's autoincrement id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `itinerary_guest_role` (`itinerary_guest_id` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`itinerary_guest_id`, `role`), FOREIGN KEY(`itinerary_guest_id`) REFERENCES `itinerary_guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `itinerary_guest_role` (`itinerary_guest_id` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`itinerary_guest_id`, `role`), FOREIGN KEY(`itinerary_guest_id`) REFERENCES `itinerary_guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // Relationships are stored as (guest_id, relationship) pairs, so one guest can have
          // several distinct relationships. The rows cascade from guest.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `guest_relationship` (`guest_id` TEXT NOT NULL, `relationship` TEXT NOT NULL, PRIMARY KEY(`guest_id`, `relationship`), FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `guest_relationship` (`guest_id` TEXT NOT NULL, `relationship` TEXT NOT NULL, PRIMARY KEY(`guest_id`, `relationship`), FOREIGN KEY(`guest_id`) REFERENCES `guest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // The primary key facility_itinerary_id doubles as the foreign key to itinerary_item.id,
          // giving at most one facility row per itinerary. All other columns are nullable TEXT.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `itinerary_facility_item` (`facility_itinerary_id` TEXT NOT NULL, `facility_id` TEXT, `facility_name` TEXT, `facility_avatar_url` TEXT, `land` TEXT, `location` TEXT, `resort_area` TEXT, `resort_check_in_time` TEXT, `resort_check_out_time` TEXT, `dine_event` TEXT, PRIMARY KEY(`facility_itinerary_id`), FOREIGN KEY(`facility_itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `itinerary_facility_item` (`facility_itinerary_id` TEXT NOT NULL, `facility_id` TEXT, `facility_name` TEXT, `facility_avatar_url` TEXT, `land` TEXT, `location` TEXT, `resort_area` TEXT, `resort_check_in_time` TEXT, `resort_check_out_time` TEXT, `dine_event` TEXT, PRIMARY KEY(`facility_itinerary_id`), FOREIGN KEY(`facility_itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // dining_item holds one row per itinerary. credit_card_guaranteed is its only NOT NULL
          // column besides the key. It has both allergies and allergies_list columns and both
          // special_request and specialRequests, so both column names must be kept in step with
          // the entity.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dining_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `meal_period` TEXT, `credit_card_guaranteed` INTEGER NOT NULL, `allergies` TEXT, `special_request` TEXT, `dining_asset` TEXT, `dining_addons` TEXT, `specialRequests` TEXT, `allergies_list` TEXT, `prepaid` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `dining_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `meal_period` TEXT, `credit_card_guaranteed` INTEGER NOT NULL, `allergies` TEXT, `special_request` TEXT, `dining_asset` TEXT, `dining_addons` TEXT, `specialRequests` TEXT, `allergies_list` TEXT, `prepaid` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // fast_pass_item has 27 columns, the widest table here, and is the only
          // entitlement-style table with sub_type. Its many INTEGER NOT NULL flags must always be
          // supplied when a row is written.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fast_pass_item` (`itinerary_id` TEXT NOT NULL, `kind` TEXT, `status` TEXT, `sub_type` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `fast_pass_item` (`itinerary_id` TEXT NOT NULL, `kind` TEXT, `status` TEXT, `sub_type` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // non_bookable_item is a small one-per-itinerary table; mobile_order_available is its
          // only required flag.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `non_bookable_item` (`itinerary_id` TEXT NOT NULL, `sub_type` TEXT, `entitlement_name` TEXT, `mobile_order_available` INTEGER NOT NULL, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `non_bookable_item` (`itinerary_id` TEXT NOT NULL, `sub_type` TEXT, `entitlement_name` TEXT, `mobile_order_available` INTEGER NOT NULL, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // personal_schedule_item is keyed by itinerary_id like the other detail tables, with
          // three nullable text fields.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_schedule_item` (`itinerary_id` TEXT NOT NULL, `facility_name` TEXT, `entitlement_name` TEXT, `description` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `personal_schedule_item` (`itinerary_id` TEXT NOT NULL, `facility_name` TEXT, `entitlement_name` TEXT, `description` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // ndre_item stores a confirmation number and a required credit_card_guaranteed flag, one
          // row per itinerary.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ndre_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `credit_card_guaranteed` INTEGER NOT NULL, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `ndre_item` (`itinerary_id` TEXT NOT NULL, `confirmation_number` TEXT, `credit_card_guaranteed` INTEGER NOT NULL, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // fds_item has 25 columns: the same shape as line_entitlement_item minus multi_day. Code
          // that copies rows between these tables must drop that field.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fds_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `fds_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // itinerary_response stands alone, with no foreign keys and no references from other
          // tables. Both id and logged_in_guest_id are NOT NULL, and on_boarding_party_today is a
          // required integer.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `itinerary_response` (`id` TEXT NOT NULL, `logged_in_guest_id` TEXT NOT NULL, `destination_id` TEXT, `on_boarding_party_today` INTEGER NOT NULL, `friends` TEXT, `profiles` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `itinerary_response` (`id` TEXT NOT NULL, `logged_in_guest_id` TEXT NOT NULL, `destination_id` TEXT, `on_boarding_party_today` INTEGER NOT NULL, `friends` TEXT, `profiles` TEXT, PRIMARY KEY(`id`))");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // line_entitlement_item has 26 columns: fast_pass_item's set without sub_type.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `line_entitlement_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `line_entitlement_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // genie_plus_item keeps only a features text per itinerary.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `genie_plus_item` (`itinerary_id` TEXT NOT NULL, `features` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `genie_plus_item` (`itinerary_id` TEXT NOT NULL, `features` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // virtual_queue_item stores queue state per itinerary. lineWaitTime and
          // redeemWithBarcode are required integers; the rest are nullable text.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `virtual_queue_item` (`itinerary_id` TEXT NOT NULL, `boardingGroup` TEXT, `status` TEXT, `lineWaitTime` INTEGER NOT NULL, `expectedSummoningTime` TEXT, `contentId` TEXT, `redeemWithBarcode` INTEGER NOT NULL, `queueId` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `virtual_queue_item` (`itinerary_id` TEXT NOT NULL, `boardingGroup` TEXT, `status` TEXT, `lineWaitTime` INTEGER NOT NULL, `expectedSummoningTime` TEXT, `contentId` TEXT, `redeemWithBarcode` INTEGER NOT NULL, `queueId` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // flex_entitlement_item has the same 26-column shape as line_entitlement_item and
          // premium_entitlement_item.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `flex_entitlement_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `flex_entitlement_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // premium_entitlement_item is the last entity table and matches flex_entitlement_item
          // column for column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `premium_entitlement_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `premium_entitlement_item` (`itinerary_id` TEXT NOT NULL, `status` TEXT, `kind` TEXT, `all_day` INTEGER NOT NULL, `multiple_experiencies` INTEGER NOT NULL, `multiple_locations` INTEGER NOT NULL, `multi_day` INTEGER NOT NULL, `multiple_parks` INTEGER NOT NULL, `guests_with_redemptions_remaining` TEXT, `productName` TEXT, `reservation_type` TEXT, `override_times` INTEGER NOT NULL, `displayStartDate` TEXT, `displayStartTime` TEXT, `displayEndDate` TEXT, `displayEndTime` TEXT, `showStartTime` TEXT, `operationalDay` TEXT, `slot` TEXT, `modifiable` INTEGER NOT NULL, `cancellable` INTEGER NOT NULL, `recommendation` INTEGER NOT NULL, `assets` TEXT, `experience_ends_before_park_close` INTEGER NOT NULL, `show_start_date_time` TEXT, `show_end_date_time` TEXT, PRIMARY KEY(`itinerary_id`), FOREIGN KEY(`itinerary_id`) REFERENCES `itinerary_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // room_master_table is Room's bookkeeping table. It holds the identity hash that
          // RoomOpenHelper reads on later opens to decide whether the file matches this schema.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE with a fixed id keeps exactly one row, even if createAllTables runs
          // again. The hash literal must equal the identity hash passed to RoomOpenHelper; if the
          // two differ, the next open rejects the file.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e01721cd36eda63b1737cbae612b1f2')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e01721cd36eda63b1737cbae612b1f2')");
        }
      }

      // Drops all 25 entity tables, then tells each registered callback about the destructive
      // migration. RoomOpenHelper calls this when destructive migration is allowed and follows it
      // with createAllTables, so the table list must match the one there.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object)_db instanceof SQLiteDatabase)) {
          // Every DROP uses IF EXISTS, so a partly created or already-dropped schema does not make
          // this method fail. The indexes go away with their tables, and room_master_table is left
          // for the following create to overwrite.
          _db.execSQL("DROP TABLE IF EXISTS `resort_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `resort_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dlr_resort_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `dlr_resort_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `itinerary_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `itinerary_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `guest`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `guest`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `accommodation`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `accommodation`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dlr_accommodation`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `dlr_accommodation`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `guest_identifier`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `guest_identifier`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `itinerary_guest`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `itinerary_guest`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `accommodation_guest`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `accommodation_guest`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `accommodation_guest_role`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `accommodation_guest_role`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `itinerary_guest_role`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `itinerary_guest_role`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `guest_relationship`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `guest_relationship`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `itinerary_facility_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `itinerary_facility_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dining_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `dining_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `fast_pass_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `fast_pass_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `non_bookable_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `non_bookable_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `personal_schedule_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `personal_schedule_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `ndre_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `ndre_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `fds_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `fds_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `itinerary_response`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `itinerary_response`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `line_entitlement_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `line_entitlement_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `genie_plus_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `genie_plus_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `virtual_queue_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `virtual_queue_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `flex_entitlement_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `flex_entitlement_item`");
        } if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `premium_entitlement_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `premium_entitlement_item`");
        }
        // Callbacks run only after every drop has finished, so they see an empty schema.
        // mCallbacks may be null when no callbacks were registered, and the null check skips the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database. It only forwards the event to each
      // registered callback in registration order; the schema already exists by then.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation. It keeps the handle, turns on
      // foreign-key enforcement, starts invalidation tracking, and only then calls the callbacks,
      // so callbacks work with a fully configured connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the handle in the inherited mDatabase field makes this connection the one the
        // base class uses from here on.
        mDatabase = _db;
        if (!((Object)_db instanceof SQLiteDatabase)) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"PRAGMA foreign_keys = ON");
        }
        // Sets up the invalidation tracker on this connection so that writes to the 25 tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. Dropping FTS sync triggers keeps stale triggers from firing
      // during schema changes; createAllTables declares no FTS tables, so nothing here depends on
      // such triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to be restored after a migration, because no triggers or FTS tables are
      // recreated. The method is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what is on disk, one table at a time, in the
      // same order as createAllTables. It returns on the first mismatch with a message naming the
      // table and its entity class, followed by the expected and found descriptions. If every
      // table matches, the result is valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 7 here. Columns are keyed by name, so their
        // order inside the map does not matter to the comparison.
        final HashMap<String, TableInfo.Column> _columnsResortItem = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, type affinity, not-null flag, primary-key position (0 for
        // none), default value and origin. itinerary_id is TEXT, not null and position 1, matching
        // PRIMARY KEY(itinerary_id) in the CREATE statement.
        _columnsResortItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortItem.put("confirmation_number", new TableInfo.Column("confirmation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortItem.put("reservation_number", new TableInfo.Column("reservation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortItem.put("travel_plan_id", new TableInfo.Column("travel_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortItem.put("olci_eligibility", new TableInfo.Column("olci_eligibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // waterpark_access_eligible is expected as INTEGER with the not-null flag set, mirroring
        // INTEGER NOT NULL. A file where this column allows NULL would fail validation.
        _columnsResortItem.put("waterpark_access_eligible", new TableInfo.Column("waterpark_access_eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each ForeignKey gives the referenced table, the on-delete action, the on-update action,
        // the local columns and the referenced columns. These must match the FOREIGN KEY clause
        // exactly, including CASCADE versus NO ACTION.
        final HashSet<TableInfo.ForeignKey> _foreignKeysResortItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysResortItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        // resort_item declares no indexes, so the expected set is empty. An extra index on disk
        // would still make the comparison differ.
        final HashSet<TableInfo.Index> _indicesResortItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResortItem = new TableInfo("resort_item", _columnsResortItem, _foreignKeysResortItem, _indicesResortItem);
        // TableInfo.read asks SQLite for the table's actual columns, foreign keys and indexes, so
        // the comparison is made against the file itself, not against any cached description.
        final TableInfo _existingResortItem = TableInfo.read(_db, "resort_item");
        // One mismatch in columns, keys or indexes makes the whole open invalid. Returning at once
        // means later tables are not checked, and the message reports only the first differing
        // table.
        if (! _infoResortItem.equals(_existingResortItem)) {
          // The message carries the table name, the entity class, and both descriptions, with
          // Expected before Found. When an open is rejected this is the text to read, since it
          // shows exactly which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "resort_item(com.evtetec.wdpro.itinerary_cache.model.entity.ResortItemEntity).\n"
                  + " Expected:\n" + _infoResortItem + "\n"
                  + " Found:\n" + _existingResortItem);
        }
        // dlr_resort_item expects five columns, including external_confirmation_number with the
        // not-null flag set, matching its INTEGER NOT NULL definition.
        final HashMap<String, TableInfo.Column> _columnsDlrResortItem = new HashMap<String, TableInfo.Column>(5);
        _columnsDlrResortItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrResortItem.put("confirmation_number", new TableInfo.Column("confirmation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrResortItem.put("external_confirmation_number", new TableInfo.Column("external_confirmation_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrResortItem.put("reservation_number", new TableInfo.Column("reservation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrResortItem.put("olci_eligibility", new TableInfo.Column("olci_eligibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDlrResortItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDlrResortItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDlrResortItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDlrResortItem = new TableInfo("dlr_resort_item", _columnsDlrResortItem, _foreignKeysDlrResortItem, _indicesDlrResortItem);
        final TableInfo _existingDlrResortItem = TableInfo.read(_db, "dlr_resort_item");
        if (! _infoDlrResortItem.equals(_existingDlrResortItem)) {
          return new RoomOpenHelper.ValidationResult(false, "dlr_resort_item(com.evtetec.wdpro.itinerary_cache.model.entity.DlrResortItemEntity).\n"
                  + " Expected:\n" + _infoDlrResortItem + "\n"
                  + " Found:\n" + _existingDlrResortItem);
        }
        // itinerary_item is expected with 12 columns and empty foreign-key and index sets, because
        // it is the root table that others reference.
        final HashMap<String, TableInfo.Column> _columnsItineraryItem = new HashMap<String, TableInfo.Column>(12);
        _columnsItineraryItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("user_swid", new TableInfo.Column("user_swid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("entity_status", new TableInfo.Column("entity_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("manageable", new TableInfo.Column("manageable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("start_date_time", new TableInfo.Column("start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("end_date_time", new TableInfo.Column("end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("party_mix", new TableInfo.Column("party_mix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("asset", new TableInfo.Column("asset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryItem.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItineraryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItineraryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItineraryItem = new TableInfo("itinerary_item", _columnsItineraryItem, _foreignKeysItineraryItem, _indicesItineraryItem);
        final TableInfo _existingItineraryItem = TableInfo.read(_db, "itinerary_item");
        if (! _infoItineraryItem.equals(_existingItineraryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "itinerary_item(com.evtetec.wdpro.itinerary_cache.model.entity.ItineraryItemEntity).\n"
                  + " Expected:\n" + _infoItineraryItem + "\n"
                  + " Found:\n" + _existingItineraryItem);
        }
        // guest expects 19 columns; only id and age carry the not-null flag. Making any other
        // column required in the CREATE statement without changing it here would fail every open.
        final HashMap<String, TableInfo.Column> _columnsGuest = new HashMap<String, TableInfo.Column>(19);
        _columnsGuest.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("user_swid", new TableInfo.Column("user_swid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("swid", new TableInfo.Column("swid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("age_group", new TableInfo.Column("age_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("profile_href", new TableInfo.Column("profile_href", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("avatar_id", new TableInfo.Column("avatar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("guest_id", new TableInfo.Column("guest_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("access_classification", new TableInfo.Column("access_classification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("group_classification", new TableInfo.Column("group_classification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("group_classification_description", new TableInfo.Column("group_classification_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("guest_type", new TableInfo.Column("guest_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("phones", new TableInfo.Column("phones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuest = new TableInfo("guest", _columnsGuest, _foreignKeysGuest, _indicesGuest);
        final TableInfo _existingGuest = TableInfo.read(_db, "guest");
        if (! _infoGuest.equals(_existingGuest)) {
          return new RoomOpenHelper.ValidationResult(false, "guest(com.evtetec.wdpro.itinerary_cache.model.entity.GuestEntity).\n"
                  + " Expected:\n" + _infoGuest + "\n"
                  + " Found:\n" + _existingGuest);
        }
        // accommodation has a nullable itinerary_id with a cascading key, and one non-unique
        // index.
        final HashMap<String, TableInfo.Column> _columnsAccommodation = new HashMap<String, TableInfo.Column>(14);
        _columnsAccommodation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("resort_check_in_time", new TableInfo.Column("resort_check_in_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("resort_check_out_time", new TableInfo.Column("resort_check_out_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("arrival_date_time", new TableInfo.Column("arrival_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("departure_date_time", new TableInfo.Column("departure_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("facility_id", new TableInfo.Column("facility_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("resort_area", new TableInfo.Column("resort_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("package_entitlement", new TableInfo.Column("package_entitlement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("party_mix", new TableInfo.Column("party_mix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAccommodation.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccommodation = new HashSet<TableInfo.Index>(1);
        // An Index takes a name, a unique flag, its columns and their sort orders. "ASC" matches
        // the default order used when the CREATE INDEX gives none, and the name must match the
        // created index exactly.
        _indicesAccommodation.add(new TableInfo.Index("index_accommodation_itinerary_id", false, Arrays.asList("itinerary_id"), Arrays.asList("ASC")));
        final TableInfo _infoAccommodation = new TableInfo("accommodation", _columnsAccommodation, _foreignKeysAccommodation, _indicesAccommodation);
        final TableInfo _existingAccommodation = TableInfo.read(_db, "accommodation");
        if (! _infoAccommodation.equals(_existingAccommodation)) {
          return new RoomOpenHelper.ValidationResult(false, "accommodation(com.evtetec.wdpro.itinerary_cache.model.entity.AccommodationEntity).\n"
                  + " Expected:\n" + _infoAccommodation + "\n"
                  + " Found:\n" + _existingAccommodation);
        }
        // dlr_accommodation is validated with 11 columns and its own itinerary_id index, mirroring
        // its CREATE TABLE and CREATE INDEX statements.
        final HashMap<String, TableInfo.Column> _columnsDlrAccommodation = new HashMap<String, TableInfo.Column>(11);
        _columnsDlrAccommodation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("arrival_date_time", new TableInfo.Column("arrival_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("departure_date_time", new TableInfo.Column("departure_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("facility_id", new TableInfo.Column("facility_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("resort_area", new TableInfo.Column("resort_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("stay_length", new TableInfo.Column("stay_length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDlrAccommodation.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDlrAccommodation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDlrAccommodation.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDlrAccommodation = new HashSet<TableInfo.Index>(1);
        _indicesDlrAccommodation.add(new TableInfo.Index("index_dlr_accommodation_itinerary_id", false, Arrays.asList("itinerary_id"), Arrays.asList("ASC")));
        final TableInfo _infoDlrAccommodation = new TableInfo("dlr_accommodation", _columnsDlrAccommodation, _foreignKeysDlrAccommodation, _indicesDlrAccommodation);
        final TableInfo _existingDlrAccommodation = TableInfo.read(_db, "dlr_accommodation");
        if (! _infoDlrAccommodation.equals(_existingDlrAccommodation)) {
          return new RoomOpenHelper.ValidationResult(false, "dlr_accommodation(com.evtetec.wdpro.itinerary_cache.model.entity.DlrAccommodationEntity).\n"
                  + " Expected:\n" + _infoDlrAccommodation + "\n"
                  + " Found:\n" + _existingDlrAccommodation);
        }
        // Composite keys are described by increasing positions: guest_id 1, value 2 and type 3
        // match PRIMARY KEY(guest_id, value, type). Swapping the order in either place would fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsGuestIdentifier = new HashMap<String, TableInfo.Column>(3);
        _columnsGuestIdentifier.put("guest_id", new TableInfo.Column("guest_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestIdentifier.put("value", new TableInfo.Column("value", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestIdentifier.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestIdentifier = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGuestIdentifier.add(new TableInfo.ForeignKey("guest", "CASCADE", "NO ACTION",Arrays.asList("guest_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGuestIdentifier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestIdentifier = new TableInfo("guest_identifier", _columnsGuestIdentifier, _foreignKeysGuestIdentifier, _indicesGuestIdentifier);
        final TableInfo _existingGuestIdentifier = TableInfo.read(_db, "guest_identifier");
        if (! _infoGuestIdentifier.equals(_existingGuestIdentifier)) {
          return new RoomOpenHelper.ValidationResult(false, "guest_identifier(com.evtetec.wdpro.itinerary_cache.model.entity.GuestIdentifierEntity).\n"
                  + " Expected:\n" + _infoGuestIdentifier + "\n"
                  + " Found:\n" + _existingGuestIdentifier);
        }
        // For itinerary_guest, id is INTEGER at primary-key position 1, matching the AUTOINCREMENT
        // column. Its 13 columns include three required integer flags: redeemable, modifiable and
        // cancellable.
        final HashMap<String, TableInfo.Column> _columnsItineraryGuest = new HashMap<String, TableInfo.Column>(13);
        _columnsItineraryGuest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("guest_id", new TableInfo.Column("guest_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("redeemable", new TableInfo.Column("redeemable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("redemptions_allowed", new TableInfo.Column("redemptions_allowed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("redemptions_remaining", new TableInfo.Column("redemptions_remaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("entitlement_id", new TableInfo.Column("entitlement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("mep_serial_number", new TableInfo.Column("mep_serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("modifiable", new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuest.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItineraryGuest = new HashSet<TableInfo.ForeignKey>(2);
        // The guest reference is expected with NO ACTION on delete. Changing the CREATE statement
        // to CASCADE without changing this line, or the reverse, makes validation fail.
        _foreignKeysItineraryGuest.add(new TableInfo.ForeignKey("guest", "NO ACTION", "NO ACTION",Arrays.asList("guest_id"),Arrays.asList("id")));
        _foreignKeysItineraryGuest.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItineraryGuest = new HashSet<TableInfo.Index>(3);
        // The unique flag set to true marks the two-column index as unique. It is compared with
        // the on-disk index as well as the two plain indexes below.
        _indicesItineraryGuest.add(new TableInfo.Index("index_itinerary_guest_guest_id_itinerary_id", true, Arrays.asList("guest_id","itinerary_id"), Arrays.asList("ASC","ASC")));
        _indicesItineraryGuest.add(new TableInfo.Index("index_itinerary_guest_guest_id", false, Arrays.asList("guest_id"), Arrays.asList("ASC")));
        _indicesItineraryGuest.add(new TableInfo.Index("index_itinerary_guest_itinerary_id", false, Arrays.asList("itinerary_id"), Arrays.asList("ASC")));
        final TableInfo _infoItineraryGuest = new TableInfo("itinerary_guest", _columnsItineraryGuest, _foreignKeysItineraryGuest, _indicesItineraryGuest);
        final TableInfo _existingItineraryGuest = TableInfo.read(_db, "itinerary_guest");
        if (! _infoItineraryGuest.equals(_existingItineraryGuest)) {
          return new RoomOpenHelper.ValidationResult(false, "itinerary_guest(com.evtetec.wdpro.itinerary_cache.model.entity.ItineraryGuestEntity).\n"
                  + " Expected:\n" + _infoItineraryGuest + "\n"
                  + " Found:\n" + _existingItineraryGuest);
        }
        // accommodation_guest expects three columns and two foreign keys: NO ACTION to guest and
        // CASCADE to accommodation.
        final HashMap<String, TableInfo.Column> _columnsAccommodationGuest = new HashMap<String, TableInfo.Column>(3);
        _columnsAccommodationGuest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodationGuest.put("accommodation_id", new TableInfo.Column("accommodation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodationGuest.put("guest_id", new TableInfo.Column("guest_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodationGuest = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAccommodationGuest.add(new TableInfo.ForeignKey("guest", "NO ACTION", "NO ACTION",Arrays.asList("guest_id"),Arrays.asList("id")));
        _foreignKeysAccommodationGuest.add(new TableInfo.ForeignKey("accommodation", "CASCADE", "NO ACTION",Arrays.asList("accommodation_id"),Arrays.asList("id")));
        // Three indexes are expected, exactly as created: the unique (accommodation_id, guest_id)
        // index and one index on each column alone.
        final HashSet<TableInfo.Index> _indicesAccommodationGuest = new HashSet<TableInfo.Index>(3);
        _indicesAccommodationGuest.add(new TableInfo.Index("index_accommodation_guest_accommodation_id_guest_id", true, Arrays.asList("accommodation_id","guest_id"), Arrays.asList("ASC","ASC")));
        _indicesAccommodationGuest.add(new TableInfo.Index("index_accommodation_guest_guest_id", false, Arrays.asList("guest_id"), Arrays.asList("ASC")));
        _indicesAccommodationGuest.add(new TableInfo.Index("index_accommodation_guest_accommodation_id", false, Arrays.asList("accommodation_id"), Arrays.asList("ASC")));
        final TableInfo _infoAccommodationGuest = new TableInfo("accommodation_guest", _columnsAccommodationGuest, _foreignKeysAccommodationGuest, _indicesAccommodationGuest);
        final TableInfo _existingAccommodationGuest = TableInfo.read(_db, "accommodation_guest");
        if (! _infoAccommodationGuest.equals(_existingAccommodationGuest)) {
          return new RoomOpenHelper.ValidationResult(false, "accommodation_guest(com.evtetec.wdpro.itinerary_cache.model.entity.AccommodationGuestEntity).\n"
                  + " Expected:\n" + _infoAccommodationGuest + "\n"
                  + " Found:\n" + _existingAccommodationGuest);
        }
        // accommodation_guest_role expects a two-part key with accommodation_guest_id at position
        // 1 and role at position 2, both not null.
        final HashMap<String, TableInfo.Column> _columnsAccommodationGuestRole = new HashMap<String, TableInfo.Column>(2);
        _columnsAccommodationGuestRole.put("accommodation_guest_id", new TableInfo.Column("accommodation_guest_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodationGuestRole.put("role", new TableInfo.Column("role", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodationGuestRole = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAccommodationGuestRole.add(new TableInfo.ForeignKey("accommodation_guest", "CASCADE", "NO ACTION",Arrays.asList("accommodation_guest_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccommodationGuestRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccommodationGuestRole = new TableInfo("accommodation_guest_role", _columnsAccommodationGuestRole, _foreignKeysAccommodationGuestRole, _indicesAccommodationGuestRole);
        final TableInfo _existingAccommodationGuestRole = TableInfo.read(_db, "accommodation_guest_role");
        if (! _infoAccommodationGuestRole.equals(_existingAccommodationGuestRole)) {
          return new RoomOpenHelper.ValidationResult(false, "accommodation_guest_role(com.evtetec.wdpro.itinerary_cache.model.entity.AccommodationGuestRoleEntity).\n"
                  + " Expected:\n" + _infoAccommodationGuestRole + "\n"
                  + " Found:\n" + _existingAccommodationGuestRole);
        }
        // itinerary_guest_role is checked the same way, against itinerary_guest instead.
        final HashMap<String, TableInfo.Column> _columnsItineraryGuestRole = new HashMap<String, TableInfo.Column>(2);
        _columnsItineraryGuestRole.put("itinerary_guest_id", new TableInfo.Column("itinerary_guest_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryGuestRole.put("role", new TableInfo.Column("role", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItineraryGuestRole = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItineraryGuestRole.add(new TableInfo.ForeignKey("itinerary_guest", "CASCADE", "NO ACTION",Arrays.asList("itinerary_guest_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItineraryGuestRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItineraryGuestRole = new TableInfo("itinerary_guest_role", _columnsItineraryGuestRole, _foreignKeysItineraryGuestRole, _indicesItineraryGuestRole);
        final TableInfo _existingItineraryGuestRole = TableInfo.read(_db, "itinerary_guest_role");
        if (! _infoItineraryGuestRole.equals(_existingItineraryGuestRole)) {
          return new RoomOpenHelper.ValidationResult(false, "itinerary_guest_role(com.evtetec.wdpro.itinerary_cache.model.entity.ItineraryGuestRoleEntity).\n"
                  + " Expected:\n" + _infoItineraryGuestRole + "\n"
                  + " Found:\n" + _existingItineraryGuestRole);
        }
        // guest_relationship expects guest_id at position 1 and relationship at position 2, with a
        // cascade from guest.
        final HashMap<String, TableInfo.Column> _columnsGuestRelationship = new HashMap<String, TableInfo.Column>(2);
        _columnsGuestRelationship.put("guest_id", new TableInfo.Column("guest_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestRelationship.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestRelationship = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGuestRelationship.add(new TableInfo.ForeignKey("guest", "CASCADE", "NO ACTION",Arrays.asList("guest_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGuestRelationship = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestRelationship = new TableInfo("guest_relationship", _columnsGuestRelationship, _foreignKeysGuestRelationship, _indicesGuestRelationship);
        final TableInfo _existingGuestRelationship = TableInfo.read(_db, "guest_relationship");
        if (! _infoGuestRelationship.equals(_existingGuestRelationship)) {
          return new RoomOpenHelper.ValidationResult(false, "guest_relationship(com.evtetec.wdpro.itinerary_cache.model.entity.GuestRelationshipEntity).\n"
                  + " Expected:\n" + _infoGuestRelationship + "\n"
                  + " Found:\n" + _existingGuestRelationship);
        }
        // itinerary_facility_item's key and foreign-key column is facility_itinerary_id. The
        // ForeignKey below must therefore name that column, not itinerary_id.
        final HashMap<String, TableInfo.Column> _columnsItineraryFacilityItem = new HashMap<String, TableInfo.Column>(10);
        _columnsItineraryFacilityItem.put("facility_itinerary_id", new TableInfo.Column("facility_itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("facility_id", new TableInfo.Column("facility_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("facility_name", new TableInfo.Column("facility_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("facility_avatar_url", new TableInfo.Column("facility_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("land", new TableInfo.Column("land", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("resort_area", new TableInfo.Column("resort_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("resort_check_in_time", new TableInfo.Column("resort_check_in_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("resort_check_out_time", new TableInfo.Column("resort_check_out_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryFacilityItem.put("dine_event", new TableInfo.Column("dine_event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItineraryFacilityItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItineraryFacilityItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("facility_itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItineraryFacilityItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItineraryFacilityItem = new TableInfo("itinerary_facility_item", _columnsItineraryFacilityItem, _foreignKeysItineraryFacilityItem, _indicesItineraryFacilityItem);
        final TableInfo _existingItineraryFacilityItem = TableInfo.read(_db, "itinerary_facility_item");
        if (! _infoItineraryFacilityItem.equals(_existingItineraryFacilityItem)) {
          return new RoomOpenHelper.ValidationResult(false, "itinerary_facility_item(com.evtetec.wdpro.itinerary_cache.model.entity.ItineraryFacilityItemEntity).\n"
                  + " Expected:\n" + _infoItineraryFacilityItem + "\n"
                  + " Found:\n" + _existingItineraryFacilityItem);
        }
        // dining_item expects 11 columns. Both special_request and specialRequests, and both
        // allergies and allergies_list, are distinct names that must exist on disk.
        final HashMap<String, TableInfo.Column> _columnsDiningItem = new HashMap<String, TableInfo.Column>(11);
        _columnsDiningItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("confirmation_number", new TableInfo.Column("confirmation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("meal_period", new TableInfo.Column("meal_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("credit_card_guaranteed", new TableInfo.Column("credit_card_guaranteed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("allergies", new TableInfo.Column("allergies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("special_request", new TableInfo.Column("special_request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("dining_asset", new TableInfo.Column("dining_asset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("dining_addons", new TableInfo.Column("dining_addons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("specialRequests", new TableInfo.Column("specialRequests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("allergies_list", new TableInfo.Column("allergies_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiningItem.put("prepaid", new TableInfo.Column("prepaid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiningItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDiningItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDiningItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiningItem = new TableInfo("dining_item", _columnsDiningItem, _foreignKeysDiningItem, _indicesDiningItem);
        final TableInfo _existingDiningItem = TableInfo.read(_db, "dining_item");
        if (! _infoDiningItem.equals(_existingDiningItem)) {
          return new RoomOpenHelper.ValidationResult(false, "dining_item(com.evtetec.wdpro.itinerary_cache.model.entity.DiningItemEntity).\n"
                  + " Expected:\n" + _infoDiningItem + "\n"
                  + " Found:\n" + _existingDiningItem);
        }
        // The variables here carry the name RenlaTix, but they describe the fast_pass_item table.
        // The 27 entries must match its CREATE statement, including sub_type and multi_day.
        final HashMap<String, TableInfo.Column> _columnsRenlaTixItem = new HashMap<String, TableInfo.Column>(27);
        _columnsRenlaTixItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("multiple_experiencies", new TableInfo.Column("multiple_experiencies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("multiple_locations", new TableInfo.Column("multiple_locations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("multi_day", new TableInfo.Column("multi_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("multiple_parks", new TableInfo.Column("multiple_parks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("guests_with_redemptions_remaining", new TableInfo.Column("guests_with_redemptions_remaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("reservation_type", new TableInfo.Column("reservation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("override_times", new TableInfo.Column("override_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("displayStartTime", new TableInfo.Column("displayStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("displayEndDate", new TableInfo.Column("displayEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("displayEndTime", new TableInfo.Column("displayEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("showStartTime", new TableInfo.Column("showStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("operationalDay", new TableInfo.Column("operationalDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("slot", new TableInfo.Column("slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("modifiable", new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("recommendation", new TableInfo.Column("recommendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("experience_ends_before_park_close", new TableInfo.Column("experience_ends_before_park_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("show_start_date_time", new TableInfo.Column("show_start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenlaTixItem.put("show_end_date_time", new TableInfo.Column("show_end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRenlaTixItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRenlaTixItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRenlaTixItem = new HashSet<TableInfo.Index>(0);
        // The table name passed to TableInfo is fast_pass_item; this string, not the variable
        // names, is what is compared and read.
        final TableInfo _infoRenlaTixItem = new TableInfo("fast_pass_item", _columnsRenlaTixItem, _foreignKeysRenlaTixItem, _indicesRenlaTixItem);
        final TableInfo _existingRenlaTixItem = TableInfo.read(_db, "fast_pass_item");
        if (! _infoRenlaTixItem.equals(_existingRenlaTixItem)) {
          // The message names the entity class RenlaTixItemEntity for fast_pass_item. Searching
          // the error text by table name will lead here.
          return new RoomOpenHelper.ValidationResult(false, "fast_pass_item(com.evtetec.wdpro.itinerary_cache.model.entity.RenlaTixItemEntity).\n"
                  + " Expected:\n" + _infoRenlaTixItem + "\n"
                  + " Found:\n" + _existingRenlaTixItem);
        }
        // non_bookable_item expects four columns, with mobile_order_available as the only required
        // integer besides the key.
        final HashMap<String, TableInfo.Column> _columnsNonBookableItem = new HashMap<String, TableInfo.Column>(4);
        _columnsNonBookableItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonBookableItem.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonBookableItem.put("entitlement_name", new TableInfo.Column("entitlement_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonBookableItem.put("mobile_order_available", new TableInfo.Column("mobile_order_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonBookableItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNonBookableItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNonBookableItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonBookableItem = new TableInfo("non_bookable_item", _columnsNonBookableItem, _foreignKeysNonBookableItem, _indicesNonBookableItem);
        final TableInfo _existingNonBookableItem = TableInfo.read(_db, "non_bookable_item");
        if (! _infoNonBookableItem.equals(_existingNonBookableItem)) {
          return new RoomOpenHelper.ValidationResult(false, "non_bookable_item(com.evtetec.wdpro.itinerary_cache.model.entity.NonBookableItemEntity).\n"
                  + " Expected:\n" + _infoNonBookableItem + "\n"
                  + " Found:\n" + _existingNonBookableItem);
        }
        // personal_schedule_item expects four columns, all nullable except the itinerary_id key.
        final HashMap<String, TableInfo.Column> _columnsPersonalScheduleItem = new HashMap<String, TableInfo.Column>(4);
        _columnsPersonalScheduleItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalScheduleItem.put("facility_name", new TableInfo.Column("facility_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalScheduleItem.put("entitlement_name", new TableInfo.Column("entitlement_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalScheduleItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalScheduleItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPersonalScheduleItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPersonalScheduleItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalScheduleItem = new TableInfo("personal_schedule_item", _columnsPersonalScheduleItem, _foreignKeysPersonalScheduleItem, _indicesPersonalScheduleItem);
        final TableInfo _existingPersonalScheduleItem = TableInfo.read(_db, "personal_schedule_item");
        if (! _infoPersonalScheduleItem.equals(_existingPersonalScheduleItem)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_schedule_item(com.evtetec.wdpro.itinerary_cache.model.entity.PersonalScheduleItemEntity).\n"
                  + " Expected:\n" + _infoPersonalScheduleItem + "\n"
                  + " Found:\n" + _existingPersonalScheduleItem);
        }
        // ndre_item expects three columns; credit_card_guaranteed carries the not-null flag.
        final HashMap<String, TableInfo.Column> _columnsNdreItem = new HashMap<String, TableInfo.Column>(3);
        _columnsNdreItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNdreItem.put("confirmation_number", new TableInfo.Column("confirmation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNdreItem.put("credit_card_guaranteed", new TableInfo.Column("credit_card_guaranteed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNdreItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNdreItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNdreItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNdreItem = new TableInfo("ndre_item", _columnsNdreItem, _foreignKeysNdreItem, _indicesNdreItem);
        final TableInfo _existingNdreItem = TableInfo.read(_db, "ndre_item");
        if (! _infoNdreItem.equals(_existingNdreItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ndre_item(com.evtetec.wdpro.itinerary_cache.model.entity.NDREItemEntity).\n"
                  + " Expected:\n" + _infoNdreItem + "\n"
                  + " Found:\n" + _existingNdreItem);
        }
        // fds_item expects 25 columns, with no multi_day and no sub_type. Adding either to the
        // CREATE statement alone would fail this check.
        final HashMap<String, TableInfo.Column> _columnsFdsItem = new HashMap<String, TableInfo.Column>(25);
        _columnsFdsItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("multiple_experiencies", new TableInfo.Column("multiple_experiencies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("multiple_locations", new TableInfo.Column("multiple_locations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("multiple_parks", new TableInfo.Column("multiple_parks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("guests_with_redemptions_remaining", new TableInfo.Column("guests_with_redemptions_remaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("reservation_type", new TableInfo.Column("reservation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("override_times", new TableInfo.Column("override_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("displayStartTime", new TableInfo.Column("displayStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("displayEndDate", new TableInfo.Column("displayEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("displayEndTime", new TableInfo.Column("displayEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("showStartTime", new TableInfo.Column("showStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("operationalDay", new TableInfo.Column("operationalDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("slot", new TableInfo.Column("slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("modifiable", new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("recommendation", new TableInfo.Column("recommendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("experience_ends_before_park_close", new TableInfo.Column("experience_ends_before_park_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("show_start_date_time", new TableInfo.Column("show_start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdsItem.put("show_end_date_time", new TableInfo.Column("show_end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFdsItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFdsItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFdsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFdsItem = new TableInfo("fds_item", _columnsFdsItem, _foreignKeysFdsItem, _indicesFdsItem);
        final TableInfo _existingFdsItem = TableInfo.read(_db, "fds_item");
        if (! _infoFdsItem.equals(_existingFdsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "fds_item(com.evtetec.wdpro.itinerary_cache.model.entity.FDSItemEntity).\n"
                  + " Expected:\n" + _infoFdsItem + "\n"
                  + " Found:\n" + _existingFdsItem);
        }
        // itinerary_response expects logged_in_guest_id with the not-null flag but not as part of
        // the key. Its foreign-key and index sets are empty.
        final HashMap<String, TableInfo.Column> _columnsItineraryResponse = new HashMap<String, TableInfo.Column>(6);
        _columnsItineraryResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryResponse.put("logged_in_guest_id", new TableInfo.Column("logged_in_guest_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryResponse.put("destination_id", new TableInfo.Column("destination_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryResponse.put("on_boarding_party_today", new TableInfo.Column("on_boarding_party_today", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryResponse.put("friends", new TableInfo.Column("friends", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItineraryResponse.put("profiles", new TableInfo.Column("profiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItineraryResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItineraryResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItineraryResponse = new TableInfo("itinerary_response", _columnsItineraryResponse, _foreignKeysItineraryResponse, _indicesItineraryResponse);
        final TableInfo _existingItineraryResponse = TableInfo.read(_db, "itinerary_response");
        if (! _infoItineraryResponse.equals(_existingItineraryResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "itinerary_response(com.evtetec.wdpro.itinerary_cache.model.entity.ItineraryResponseEntity).\n"
                  + " Expected:\n" + _infoItineraryResponse + "\n"
                  + " Found:\n" + _existingItineraryResponse);
        }
        // line_entitlement_item expects 26 columns, including multi_day but not sub_type.
        final HashMap<String, TableInfo.Column> _columnsLineEntitlementItem = new HashMap<String, TableInfo.Column>(26);
        _columnsLineEntitlementItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("multiple_experiencies", new TableInfo.Column("multiple_experiencies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("multiple_locations", new TableInfo.Column("multiple_locations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("multi_day", new TableInfo.Column("multi_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("multiple_parks", new TableInfo.Column("multiple_parks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("guests_with_redemptions_remaining", new TableInfo.Column("guests_with_redemptions_remaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("reservation_type", new TableInfo.Column("reservation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("override_times", new TableInfo.Column("override_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("displayStartTime", new TableInfo.Column("displayStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("displayEndDate", new TableInfo.Column("displayEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("displayEndTime", new TableInfo.Column("displayEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("showStartTime", new TableInfo.Column("showStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("operationalDay", new TableInfo.Column("operationalDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("slot", new TableInfo.Column("slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("modifiable", new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("recommendation", new TableInfo.Column("recommendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("experience_ends_before_park_close", new TableInfo.Column("experience_ends_before_park_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("show_start_date_time", new TableInfo.Column("show_start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineEntitlementItem.put("show_end_date_time", new TableInfo.Column("show_end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLineEntitlementItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLineEntitlementItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLineEntitlementItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLineEntitlementItem = new TableInfo("line_entitlement_item", _columnsLineEntitlementItem, _foreignKeysLineEntitlementItem, _indicesLineEntitlementItem);
        final TableInfo _existingLineEntitlementItem = TableInfo.read(_db, "line_entitlement_item");
        if (! _infoLineEntitlementItem.equals(_existingLineEntitlementItem)) {
          return new RoomOpenHelper.ValidationResult(false, "line_entitlement_item(com.evtetec.wdpro.itinerary_cache.model.entity.LineEntitlementItemEntity).\n"
                  + " Expected:\n" + _infoLineEntitlementItem + "\n"
                  + " Found:\n" + _existingLineEntitlementItem);
        }
        // genie_plus_item expects just the key and a nullable features column.
        final HashMap<String, TableInfo.Column> _columnsGeniePlusItem = new HashMap<String, TableInfo.Column>(2);
        _columnsGeniePlusItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeniePlusItem.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeniePlusItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGeniePlusItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGeniePlusItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeniePlusItem = new TableInfo("genie_plus_item", _columnsGeniePlusItem, _foreignKeysGeniePlusItem, _indicesGeniePlusItem);
        final TableInfo _existingGeniePlusItem = TableInfo.read(_db, "genie_plus_item");
        if (! _infoGeniePlusItem.equals(_existingGeniePlusItem)) {
          return new RoomOpenHelper.ValidationResult(false, "genie_plus_item(com.evtetec.wdpro.itinerary_cache.model.entity.GeniePlusItemEntity).\n"
                  + " Expected:\n" + _infoGeniePlusItem + "\n"
                  + " Found:\n" + _existingGeniePlusItem);
        }
        // virtual_queue_item expects eight columns; lineWaitTime and redeemWithBarcode carry the
        // not-null flag.
        final HashMap<String, TableInfo.Column> _columnsVirtualQueueItem = new HashMap<String, TableInfo.Column>(8);
        _columnsVirtualQueueItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("boardingGroup", new TableInfo.Column("boardingGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("lineWaitTime", new TableInfo.Column("lineWaitTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("expectedSummoningTime", new TableInfo.Column("expectedSummoningTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("redeemWithBarcode", new TableInfo.Column("redeemWithBarcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualQueueItem.put("queueId", new TableInfo.Column("queueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualQueueItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVirtualQueueItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVirtualQueueItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVirtualQueueItem = new TableInfo("virtual_queue_item", _columnsVirtualQueueItem, _foreignKeysVirtualQueueItem, _indicesVirtualQueueItem);
        final TableInfo _existingVirtualQueueItem = TableInfo.read(_db, "virtual_queue_item");
        if (! _infoVirtualQueueItem.equals(_existingVirtualQueueItem)) {
          return new RoomOpenHelper.ValidationResult(false, "virtual_queue_item(com.evtetec.wdpro.itinerary_cache.model.entity.VirtualQueueItemEntity).\n"
                  + " Expected:\n" + _infoVirtualQueueItem + "\n"
                  + " Found:\n" + _existingVirtualQueueItem);
        }
        // flex_entitlement_item is expected with the same 26-column set as line_entitlement_item.
        final HashMap<String, TableInfo.Column> _columnsFlexEntitlementItem = new HashMap<String, TableInfo.Column>(26);
        _columnsFlexEntitlementItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("multiple_experiencies", new TableInfo.Column("multiple_experiencies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("multiple_locations", new TableInfo.Column("multiple_locations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("multi_day", new TableInfo.Column("multi_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("multiple_parks", new TableInfo.Column("multiple_parks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("guests_with_redemptions_remaining", new TableInfo.Column("guests_with_redemptions_remaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("reservation_type", new TableInfo.Column("reservation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("override_times", new TableInfo.Column("override_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("displayStartTime", new TableInfo.Column("displayStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("displayEndDate", new TableInfo.Column("displayEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("displayEndTime", new TableInfo.Column("displayEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("showStartTime", new TableInfo.Column("showStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("operationalDay", new TableInfo.Column("operationalDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("slot", new TableInfo.Column("slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("modifiable", new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("recommendation", new TableInfo.Column("recommendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("experience_ends_before_park_close", new TableInfo.Column("experience_ends_before_park_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("show_start_date_time", new TableInfo.Column("show_start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexEntitlementItem.put("show_end_date_time", new TableInfo.Column("show_end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlexEntitlementItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFlexEntitlementItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFlexEntitlementItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlexEntitlementItem = new TableInfo("flex_entitlement_item", _columnsFlexEntitlementItem, _foreignKeysFlexEntitlementItem, _indicesFlexEntitlementItem);
        final TableInfo _existingFlexEntitlementItem = TableInfo.read(_db, "flex_entitlement_item");
        if (! _infoFlexEntitlementItem.equals(_existingFlexEntitlementItem)) {
          return new RoomOpenHelper.ValidationResult(false, "flex_entitlement_item(com.evtetec.wdpro.itinerary_cache.model.entity.FlexEntitlementItemEntity).\n"
                  + " Expected:\n" + _infoFlexEntitlementItem + "\n"
                  + " Found:\n" + _existingFlexEntitlementItem);
        }
        // premium_entitlement_item is checked last, with the same 26-column set. Passing it means
        // all 25 tables matched.
        final HashMap<String, TableInfo.Column> _columnsPremiumEntitlementItem = new HashMap<String, TableInfo.Column>(26);
        _columnsPremiumEntitlementItem.put("itinerary_id", new TableInfo.Column("itinerary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("multiple_experiencies", new TableInfo.Column("multiple_experiencies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("multiple_locations", new TableInfo.Column("multiple_locations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("multi_day", new TableInfo.Column("multi_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("multiple_parks", new TableInfo.Column("multiple_parks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("guests_with_redemptions_remaining", new TableInfo.Column("guests_with_redemptions_remaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("reservation_type", new TableInfo.Column("reservation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("override_times", new TableInfo.Column("override_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("displayStartTime", new TableInfo.Column("displayStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("displayEndDate", new TableInfo.Column("displayEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("displayEndTime", new TableInfo.Column("displayEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("showStartTime", new TableInfo.Column("showStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("operationalDay", new TableInfo.Column("operationalDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("slot", new TableInfo.Column("slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("modifiable", new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("recommendation", new TableInfo.Column("recommendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("experience_ends_before_park_close", new TableInfo.Column("experience_ends_before_park_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("show_start_date_time", new TableInfo.Column("show_start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumEntitlementItem.put("show_end_date_time", new TableInfo.Column("show_end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumEntitlementItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPremiumEntitlementItem.add(new TableInfo.ForeignKey("itinerary_item", "CASCADE", "NO ACTION",Arrays.asList("itinerary_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiumEntitlementItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumEntitlementItem = new TableInfo("premium_entitlement_item", _columnsPremiumEntitlementItem, _foreignKeysPremiumEntitlementItem, _indicesPremiumEntitlementItem);
        final TableInfo _existingPremiumEntitlementItem = TableInfo.read(_db, "premium_entitlement_item");
        if (! _infoPremiumEntitlementItem.equals(_existingPremiumEntitlementItem)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_entitlement_item(com.evtetec.wdpro.itinerary_cache.model.entity.PremiumEntitlementItemEntity).\n"
                  + " Expected:\n" + _infoPremiumEntitlementItem + "\n"
                  + " Found:\n" + _existingPremiumEntitlementItem);
        }
        // Reached only when every table matched. A null message with true tells RoomOpenHelper
        // that the open can go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e01721cd36eda63b1737cbae612b1f2", "ebfddb0f2f38dba21593ae5eae39da4e");
    // The open helper configuration takes the context and file name from Room's configuration and
    // installs the RoomOpenHelper above as its callback. That callback is how creation, migration
    // and validation get triggered.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper through the configured factory lets whoever built the Room configuration
    // choose the helper implementation. Whatever handle type it produces decides which branch of
    // each instanceof check runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared, so the list is empty and the supplied spec map is ignored.
   * Any version change must come from manual migrations or destructive migration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * The set is empty because no auto-migration needs a spec. Room checks the specs it is given
   * against this set.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Room reads this map to learn which converter classes must be available for each key class.
   * Each key is paired with the list returned by the getClasses helper beside it on the same line.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each put adds one key class. A repeated key would replace the earlier list, but every key in
    // this method appears only once.
    _typeConvertersMap.put(FileStore.class, NoPreferenceClasses.getClasses());
    _typeConvertersMap.put(TabColorStyler.class, NoServiceClasses.getClasses());
    _typeConvertersMap.put(EntityTypeOne.class, NoReceiverClasses.getClasses());
    _typeConvertersMap.put(DetailModule.class, NoLoaderClasses.getClasses());
    _typeConvertersMap.put(EntityTypeTwo.class, NoActivityClasses.getClasses());
    _typeConvertersMap.put(EntityTypeThree.class, NoWorkerClasses.getClasses());
    _typeConvertersMap.put(EntityTypeFour.class, NoFragmentClasses.getClasses());
    _typeConvertersMap.put(CallToActionPresenter.class, NoMenuClasses.getClasses());
    _typeConvertersMap.put(DeepLinkModule.class, NoDaoClasses.getClasses());
    _typeConvertersMap.put(FtueModule.class, NoListenerClasses.getClasses());
    // EntityClassSource is paired with ItineraryEntityClasses.getEntityClasses rather than a
    // getClasses call. It is the one entry here that uses a differently named method.
    _typeConvertersMap.put(EntityClassSource.class, ItineraryEntityClasses.getEntityClasses());
    _typeConvertersMap.put(EntityTypeSeven.class, NoWidgetClasses.getClasses());
    // EntityTypeEight's converter list comes from the cachedao package, unlike the plugin.registry
    // helpers used for most other keys.
    _typeConvertersMap.put(EntityTypeEight.class, EntityConverterEight.getClasses());
    _typeConvertersMap.put(EventDetailConfig.class, NoDialogClasses.getClasses());
    _typeConvertersMap.put(EntityTypeFive.class, NoProviderClasses.getClasses());
    _typeConvertersMap.put(PublicDao.class, NoViewClasses.getClasses());
    _typeConvertersMap.put(EntityTypeSix.class, NoAdapterClasses.getClasses());
    // The map is returned as built; Room reads it when the database is set up.
    return _typeConvertersMap;
  }
}
