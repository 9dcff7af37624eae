package app.dashboard.store

import app.config3.MobileFeature
import app.tracking.CrashHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The More tab's feature menu and the Plus tab's action sheet as the app reads them: the content
 * store's documents (stubs/data/syncgateway, served by the Sync Gateway stand-in) pulled into the
 * "finder" database for the English channels, then read by TeldeRiaRepository and
 * DynamicActionSheetRepository.
 */
@RunWith(RobolectricTestRunner::class)
class MenuContentRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.FEATURE_MENU, MobileFeature.ACTIONSHEET))
    private val manager get() = db.manager

    @Test
    fun moreMenuAndActionSheetComeFromTheReplicatedContent() {
        val menus = TeldeRiaRepository(manager, MobileFeature.FEATURE_MENU).getTeldeRia()
        assertTrue(menus.isSuccess)
        val menu = menus.single()
        assertEquals(listOf("park_hours", "link_tickets"), menu.sections.single().tiles.map { it.id })
        assertEquals("hkdl://finder/help", menu.sections.single().rows.single { it.id == "help" }.deeplink)
        assertEquals("Sign Out", menu.signOut.title)

        val items = DynamicActionSheetRepository(manager, MobileFeature.ACTIONSHEET, CrashHelper()).getItems()
        assertEquals(listOf("map", "hours", "link"), items.map { it.id })
        assertEquals("hkdl://finder/findonmap", items.first().url)
    }

    @Test
    fun aDeletedDatabaseGivesAFailedMenuAndNoActionSheetItems() {
        manager.deleteDatabase()

        val menus = TeldeRiaRepository(manager, MobileFeature.FEATURE_MENU).getTeldeRia()
        assertFalse(menus.isSuccess)
        assertTrue(menus.isEmpty())
        assertTrue(DynamicActionSheetRepository(manager, MobileFeature.ACTIONSHEET, CrashHelper()).getItems().isEmpty())
    }
}
