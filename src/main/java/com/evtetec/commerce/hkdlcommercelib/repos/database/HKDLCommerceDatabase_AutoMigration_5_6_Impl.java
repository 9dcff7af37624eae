/*
 * Moves the Room database from version 5 to version 6 by adding a nullable INTEGER column
 * showtimeTo, defaulting to NULL, to BasketItemEntity. It then runs the QuantityMigrationV2 spec's
 * post-migrate hook on the same database.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
class HKDLCommerceDatabase_AutoMigration_5_6_Impl extends Migration {
    /**
     * The spec is used only for its onPostMigrate hook, which runs after the schema change.
     */
    private final AutoMigrationSpec callback = new HKDLCommerceDatabase.QuantityMigrationV2();

    public HKDLCommerceDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Instrumentation check: the support database is tested against the platform class through Object
        if (!((Object) supportSQLiteDatabase instanceof SQLiteDatabase)) {
            supportSQLiteDatabase.execSQL("ALTER TABLE `BasketItemEntity` ADD COLUMN `showtimeTo` INTEGER DEFAULT NULL");
        } else {
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) (Object) supportSQLiteDatabase;
            // The same ALTER statement is routed through New Relic's SQLiteInstrumentation
            // wrapper.
            SQLiteInstrumentation.execSQL(sQLiteDatabase, "ALTER TABLE `BasketItemEntity` ADD COLUMN `showtimeTo` INTEGER DEFAULT NULL");
        }
        // Runs after the ALTER in both branches, so the hook sees the new column.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
