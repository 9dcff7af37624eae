package app.about

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.sections.SectionAdapter
import app.viewmodel2.ViewModelFactory2
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.valdelio.NavigationEntry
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
import javax.inject.Provider

/**
 * The More tab as the app joins it: MoreFragment with FinderModule's "more_adapters" row adapters
 * in the SectionAdapter and MoreViewModel over the feature menu (MoreTeldeRiaViewModel on the content
 * store's `feature-menu` document, replicated from the Sync Gateway stand-in), hosted by a screen
 * that carries out its navigations as the main screen does.
 */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.FEATURE_MENU))

    /** The main screen's part here: it carries out the navigations its tabs hand it. */
    class Host : FragmentActivity(), NavigationExecutor {
        val navigated = mutableListOf<NavigationEntry<*>>()
        override fun navigate(navigationId: String?, navigationEntry: NavigationEntry<*>) {
            navigated.add(navigationEntry)
        }
    }

    @Test
    fun theSignedOutGuestSeesTheStoresMenuAndARowOpensItsLink() {
        val tab = MoreTab(HomeGraph(db))
        val rows = tab.rows
        val list = tab.list
        val host = tab.host

        val shown = tab.shown()
        // The section's header, its two tiles in one row, and its rows but the notifications one, which the feature
        // flags show only to a signed-in guest; no sign-out row.
        assertEquals(shown.toString(), 4, rows.itemCount)
        assertTrue(shown.toString(), shown.flatten().containsAll(listOf("Park", "Park Hours", "Link Tickets and Passes",
            "Help and About", "Privacy and Legal")))
        assertTrue(shown.toString(), shown.none { "Notifications" in it })

        list.getChildAt(shown.indexOfFirst { "Help and About" in it }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Uri.parse("hkdl://finder/help")), host.navigated.map { (it.target as Intent).data })
    }
}

/**
 * The More tab as the main screen holds it (MoreFragment with FinderModule's row adapters and MoreViewModel over [home]'s
 * feature menu, in a [MoreFragmentTest.Host]), once the sections have come as the menu document and the badge counts arrive.
 */
internal class MoreTab(home: HomeGraph) {
    val rows = SectionAdapter(mutableMapOf(1001 to home.finder.provideMoreAdapter2(), 1002 to home.finder.provideMoreAdapter(),
        1003 to home.finder.provideMoreAdapter4(), 1004 to home.finder.provideMoreAdapter3()))
    private val fragment = MoreFragment.create().apply {
        home.injectBase(this)
        moreAdapter = rows
        val model = home.more(home.cards(emptySet()))
        viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(MoreViewModel::class.java to Provider { model }))
        ioDispatcher = Dispatchers.IO
    }
    val host: MoreFragmentTest.Host = Robolectric.buildActivity(MoreFragmentTest.Host::class.java).apply {
        get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup().get()
    val list: RecyclerView

    init {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        list = fragment.requireView().requireViewById(databinding.R.id.more_screen_recycler_view)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown().any { "Privacy and Legal" in it }) break
            Thread.sleep(50)
        }
    }

    /** The visible texts of each row. */
    fun shown() = (0 until list.childCount).map { list.getChildAt(it).texts() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotBlank() && visibility == View.VISIBLE }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
