package app.start

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.about.ActionSheetFragment
import app.about.MoreFragment
import app.dashboard.res.ViewIds
import app.facility.map2.GenericMapFragment
import app.facility5.MapViewModel
import com.baidu.mapapi.map.TextureMapView
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.wdpro.park.activities.AboutActivity
import com.evtetec.wdpro.hkdl.HKDLApplication
import com.evtetec.wdpro.facilityui.activities.texts
import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import search.SearchFragment

/**
 * The app's start, as the README's start command runs it: the stand-ins, HKDLApplication from the manifest, the
 * launcher's SplashActivity, FinderActivity on its first tab (the dashboard); then each tab of its bar, tapped as a
 * user taps it.
 */
@RunWith(StartRunner::class)
class StartTest {

    @Test
    fun theLauncherOpensTheDashboardWithTheStandInsContent() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is HKDLApplication)
        val finder = startedOnTheDashboard()
        val screen = finder.window.decorView
        // the content store's signed-out order (dashboard-order) and its sign-in card (dashboard-signin-module)
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Sign in to plan your day", "Sign In")))
        // after it, the today card (todayInfo): the dashboard park's hours today, from the stand-in's calendar once replicated
        idleUntil { screen.shownTexts().containsAll(listOf("Theme Park", "10:00 AM to 8:00 PM")) }
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Theme Park", "10:00 AM to 8:00 PM")))
        // its button opens the sign-in (hkdl://hkdlprofile/login)
        finder.tapText("Sign In")
        opened<SignInActivity>()
    }

    @Test
    fun theFinderTabShowsTheCategorysFacilitiesAsPinsAndRowsATappedPinsCardAndAPickedCategoryNarrowsThem() {
        // The guest has accepted the map, as in the install tutorial's map step. Off, a placeholder stands in the map's place.
        turnTheMapOn()
        val finder = startedOnTheDashboard()
        val tab = finder.tapTab(1) { it is GenericMapFragment } as GenericMapFragment
        val model = ViewModelProvider(finder, tab.viewModelFactory).get(MapViewModel::class.java)
        val list = tab.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        idleUntil { list.rows().size == 3 && model.pins()?.size == 3 }

        // The default category (All): the content store's facilities are the map's pins, at their places, and the list's rows.
        assertEquals(listOf("explorers-club", "jungle-river", "mystic-manor"), model.pins())
        assertEquals(22.3125, model.mapItems.value!!.values().single { it.uniqueId.startsWith("mystic-manor") }.latitude, 0.0)
        assertEquals(setOf("Mystic Manor", "Jungle River Cruise", "Explorers Club Restaurant"), list.rows().toSet())

        // A tap on a pin shows the facility's card on the map (a tap on a cluster of pins zooms in to them first).
        val map = tab.requireView().shownViews().filterIsInstance<TextureMapView>().single()
        for (tap in 0 until 3) {
            if ("Mystic Manor" in map.texts()) break
            map.tapPin(model, "mystic-manor")
            idleUntil { "Mystic Manor" in map.texts() }
        }
        assertTrue(map.texts().toString(), "Mystic Manor" in map.texts())

        // A category picked in the header's category row: the list and the pins hold its facilities only.
        val header = tab.childFragmentManager.findFragmentByTag("header")!!.requireView()
        val categories = header.findViewById<CategoryAndFiltersSelectorView>(ViewIds.categoryAndFiltersSelectorView)
            .findViewById<RecyclerView>(ViewIds.rv_category_selector)
        categories.measure(0, 0)
        categories.layout(0, 0, 1080, 200)
        assertEquals(listOf("All", "Attractions"), (0 until categories.childCount).map { categories.getChildAt(it).texts().last() })
        categories.getChildAt(1).performClick()
        idleUntil { list.rows().size == 2 && model.pins()?.size == 2 }
        assertEquals(setOf("Mystic Manor", "Jungle River Cruise"), list.rows().toSet())
        assertEquals(listOf("jungle-river", "mystic-manor"), model.pins())
    }

    @Test
    fun thePlusTabOpensTheActionSheetWithTheStoresEntries() {
        val finder = startedOnTheDashboard()
        val sheet = finder.tapTab(2) { it is ActionSheetFragment }
        idleUntil { "Find on Map" in sheet.requireView().shownTexts() }
        assertTrue(sheet.requireView().shownTexts().toString(),
            sheet.requireView().shownTexts().containsAll(listOf("Find on Map", "Park Hours", "Link Tickets")))
    }

    @Test
    fun theSearchTabOpensTheSearch() {
        val finder = startedOnTheDashboard()
        val search = finder.tapTab(3) { it is SearchFragment }
        assertTrue(search.requireView().isShown)
    }

    @Test
    fun theMoreTabShowsTheFeatureMenu() {
        val finder = startedOnTheDashboard()
        val more = finder.tapTab(4) { it is MoreFragment }
        idleUntil { "Park Hours" in more.requireView().shownTexts() }
        assertTrue(more.requireView().shownTexts().toString(),
            more.requireView().shownTexts().containsAll(listOf("Park Hours", "Link Tickets and Passes", "Help and About")))
        // a row opens its link (hkdl://finder/help), which the app's launcher takes (its hkdl:// filter)
        finder.tapText("Help and About")
        opened<AboutActivity>()
    }
}
