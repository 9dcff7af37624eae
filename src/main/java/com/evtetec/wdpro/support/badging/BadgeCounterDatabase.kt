/*
 * Defines a Room database that exposes the badge counter DAO and carries a migration from schema
 * version 1 to 2.
 */
package com.evtetec.wdpro.support.badging

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.badging.BadgeCounterDao

abstract class BadgeCounterDatabase : RoomDatabase() {
    abstract fun getBadgeCounterDao(): BadgeCounterDao

    companion object {
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE badge_counter ADD COLUMN badgeMessageString TEXT")
            }
        }
    }
}
