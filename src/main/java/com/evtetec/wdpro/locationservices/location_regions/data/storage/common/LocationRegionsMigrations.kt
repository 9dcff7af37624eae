/*
 * Room migrations that add nullable TEXT columns to region_table. Version 1 to 2 adds
 * third_party_identifiers, and version 2 to 3 adds monitoring_policy_precision and
 * custom_monitoring_policy. Each statement goes through SQLiteInstrumentation when the database
 * object is a framework SQLiteDatabase, and otherwise runs directly through execSQL. The JvmName
 * places these values in the LocationRegionsDatabaseKt class for Java callers.
 */
@file:JvmName("LocationRegionsDatabaseKt")

package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * A version 1 database reaches version 3 by running MIGRATION_1_2 and then this migration. The new
 * columns have no default, so existing rows hold null.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Checked through Any because SupportSQLiteDatabase and SQLiteDatabase are unrelated types
        val rawDatabase: Any = database
        if (rawDatabase is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(rawDatabase, "ALTER TABLE region_table ADD COLUMN monitoring_policy_precision TEXT")
        } else
            database.execSQL("ALTER TABLE region_table ADD COLUMN monitoring_policy_precision TEXT")
        // The second column needs its own statement because SQLite's ALTER TABLE adds only one
        // column at a time.
        if (rawDatabase is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(rawDatabase, "ALTER TABLE region_table ADD COLUMN custom_monitoring_policy TEXT")
        } else
            database.execSQL("ALTER TABLE region_table ADD COLUMN custom_monitoring_policy TEXT")
    }
}

/**
 * Adds a single column, and existing rows get null for third_party_identifiers.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Checked through Any because SupportSQLiteDatabase and SQLiteDatabase are unrelated types
        val rawDatabase: Any = database
        if (rawDatabase is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(rawDatabase, "ALTER TABLE region_table ADD COLUMN third_party_identifiers TEXT")
        } else
            database.execSQL("ALTER TABLE region_table ADD COLUMN third_party_identifiers TEXT")
    }
}
