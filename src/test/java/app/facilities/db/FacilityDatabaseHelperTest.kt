/*
 * Opens the facilities database for two locales through getInstance. On the English one it checks
 * the file name, write-ahead logging, one schedule index and how a repeated id is stored. On the
 * Chinese one it checks the separate file name and that its Facilities table is empty. Both calls
 * share one context, and instances are cached per locale key.
 */
package app.facilities.db

import android.content.ContentValues
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import locale.LocaleKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The facilities database that FacilityUiModule provides: one file per locale and schema version, created with the
 * facility tables and their indexes; a facility stored twice under one id keeps the last row.
 */
@RunWith(RobolectricTestRunner::class)
class FacilityDatabaseHelperTest {

    @Test
    fun aLocaleOpensItsOwnDatabaseWithTheFacilityTables() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val english = FacilityDatabaseHelper.getInstance(context, LocaleKey("en", "us"))
        // Two distinct but equal locale keys return the same helper, so the cache matches keys by
        // value, not by identity.
        assertSame(english, FacilityDatabaseHelper.getInstance(context, LocaleKey("en", "us")))
        // The name joins the locale's language and country with the schema version.
        assertEquals("facilities_en_us_170.db", english.databaseName)

        val db = english.writableDatabase
        assertTrue(db.isWriteAheadLoggingEnabled)
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'index' AND name = ?",
            arrayOf("index_Schedules_on_facilityId_date")).use { assertEquals(1, it.count) }
        // Inserting one id twice leaves a single row with the second name: a conflicting id
        // replaces the earlier row instead of failing or duplicating it.
        for (name in listOf("Old name", "New name")) {
            db.insert("Facilities", null, ContentValues().apply {
                put("id", "80010208;entityType=Attraction")
                put("name", name)
                put("type", "Attraction")
            })
        }
        db.rawQuery("SELECT name FROM Facilities WHERE id = ?", arrayOf("80010208;entityType=Attraction")).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("New name", it.getString(0))
        }

        val chinese = FacilityDatabaseHelper.getInstance(context, LocaleKey("zh", "hk"))
        assertNotSame(english, chinese)
        assertEquals("facilities_zh_hk_170.db", chinese.databaseName)
        // The Chinese file starts with no facilities even though the English one now has a row, so
        // the locales do not share a table.
        chinese.readableDatabase.rawQuery("SELECT COUNT(*) FROM Facilities", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
