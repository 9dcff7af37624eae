/*
 * Declares the Room database at schema version 4 over the basket item, item option and item option
 * group tables. It exposes BasketDao and registers CommerceRoomConverter for Date columns. It also
 * holds auto-migration specs, and the two quantity specs empty tables after the schema change
 * instead of carrying old rows over.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database

import androidx.room.Database
import androidx.room.ProvidedAutoMigrationSpec
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntity

@Database(
    entities = [
        BasketItemEntity::class,
        ItemOptionEntity::class,
        ItemOptionGroupEntity::class,
    ], version = 4, exportSchema = false
)
@TypeConverters(CommerceRoomConverter::class)
abstract class HKDLCommerceDatabase : RoomDatabase() {

    abstract fun basketDao(): BasketDao

    @ProvidedAutoMigrationSpec
    class HKDLAutoMigration : AutoMigrationSpec

    class QuantityMigration : AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
            try {
                db.execSQL("DELETE FROM BasketItemEntity")
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * Unlike QuantityMigration, this spec also empties both option tables. The three deletes share
     * one try, so if one throws, the later ones are skipped and the error is discarded.
     */
    class QuantityMigrationV2 : AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
            try {
                db.execSQL("DELETE FROM BasketItemEntity")
                db.execSQL("DELETE FROM item_option_entity")
                db.execSQL("DELETE FROM item_option_group_entity")
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    companion object {
        const val DATABASE_NAME = "HKDLCommerceDatabase"
    }
}
