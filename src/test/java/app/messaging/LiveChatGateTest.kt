package app.messaging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.about.MoreFragment
import app.about.MoreFragmentTest
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.sections.SectionAdapter
import app.viewmodel2.ViewModelFactory2
import dashboard.MoreViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase
import java.io.File
import java.nio.file.Files
import javax.inject.Provider

/**
 * Live chat stays dormant: the More tab (MoreFragment over MoreViewModel and MoreTeldeRiaViewModel, as in MoreFragmentTest)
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

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotBlank() && visibility == View.VISIBLE }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theMoreTabShowsNoChatWithUsEntry() {
        val home = HomeGraph(db)
        val finder = home.finder
        val rows = SectionAdapter(mutableMapOf(1001 to finder.provideMoreAdapter2(), 1002 to finder.provideMoreAdapter(),
            1003 to finder.provideMoreAdapter4(), 1004 to finder.provideMoreAdapter3()))
        val model = home.more(home.cards(emptySet()))
        val fragment = MoreFragment.create().apply {
            home.injectBase(this)
            moreAdapter = rows
            viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(MoreViewModel::class.java to Provider { model }))
            ioDispatcher = Dispatchers.IO
        }
        val screen = Robolectric.buildActivity(MoreFragmentTest.Host::class.java)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = screen.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(databinding.R.id.more_screen_recycler_view)
        fun shown() = (0 until list.childCount).map { list.getChildAt(it).texts() }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown().any { "Privacy and Legal" in it }) break
            Thread.sleep(50)
        }

        val shown = shown()
        // The menu's other entries are there (the section's header, its tiles' row, its two rows); no chat entry.
        assertEquals(shown.toString(), 4, rows.itemCount)
        assertTrue(shown.toString(), shown.flatten().containsAll(listOf("Park Hours", "Link Tickets and Passes", "Help and About")))
        assertTrue(shown.toString(), shown.flatten().none { "Chat" in it })
    }
}
