package app.messaging

import app.about.MoreFragment
import app.about.MoreTab
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import dashboard.MoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.io.File
import java.nio.file.Files

/**
 * Live chat stays dormant: the More tab (MoreFragment over MoreViewModel and MoreTeldeRiaViewModel, as app.about.MoreTab joins them)
 * shows no chat_with_us tile or row, even where the content store's feature menu holds both, because
 * shouldShowChatWithUs answers false and the menu's generic branches leave that id out.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChatGateTest {

    /** The stand-in's finder documents, with a chat tile and a chat row added to the feature menu's section. */
    private val root: File by lazy {
        val copy = Files.createTempDirectory("chatgate").toFile()
        File("stubs/data/syncgateway/finder").copyRecursively(File(copy, "finder"))
        val menu = File(copy, "finder/hkdl.feature-menu.8_12.en_US/hkdl.feature-menu.8_12.en_US.feature-menu.json")
        val chat = """{"id": "chat_with_us", "title": "Chat with Us", "accessibilityTitle": "Chat with Us", "icon": "e906",
            "deeplink": "hkdl://chat", "needsLogin": false, "analyticsActionName": "Chat", "minAppVersion": "1.0.0"},"""
        val text = Regex("\"(tiles|rows)\"\\s*:\\s*\\[").replace(menu.readText()) { "${it.value}$chat" }
        check(text.split("chat_with_us").size == 3) { "the menu has one section with tiles and rows" }
        menu.writeText(text)
        copy
    }

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.FEATURE_MENU),
        root = { root })

    @Test
    fun theMoreTabShowsNoChatWithUsEntry() {
        val tab = MoreTab(HomeGraph(db))
        val rows = tab.rows

        val shown = tab.shown()
        // The menu's other entries are there (the section's header, its tiles' row, its two rows); no chat entry.
        assertEquals(shown.toString(), 4, rows.itemCount)
        assertTrue(shown.toString(), shown.flatten().containsAll(listOf("Park Hours", "Link Tickets and Passes", "Help and About")))
        assertTrue(shown.toString(), shown.flatten().none { "Chat" in it })
    }
}
