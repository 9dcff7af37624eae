package app.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.about.ActionSheetFragment
import app.about.MoreFragment
import app.facility.map2.GenericMapFragment
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.wdpro.hkdl.HKDLApplication
import com.evtetec.wdpro.park.activities.SplashActivity
import com.evtetec.wdpro.park.activities.FinderActivity
import com.google.android.material.tabs.TabLayout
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
        // its button opens the sign-in (hkdl://hkdlprofile/login)
        assertEquals(SignInActivity::class.java.name, finder.tapText("Sign In").component?.className)
    }

    @Test
    fun theFinderTabOpensTheMap() {
        val finder = startedOnTheDashboard()
        val map = finder.tapTab(1) { it is GenericMapFragment }
        assertTrue(map.requireView().isShown)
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
        // a row opens its link, which the app's launcher takes (its hkdl:// filter)
        val link = finder.tapText("Help and About")
        assertEquals(Uri.parse("hkdl://finder/help"), link.data)
        assertEquals(SplashActivity::class.java.name, finder.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
    }

    private fun startedOnTheDashboard() = startApp { "Sign in to plan your day" in it.shownTexts() }

    /** Taps tab [index] of FinderActivity's bar and answers the fragment that it opened (the first that [opened] takes). */
    private fun FinderActivity.tapTab(index: Int, opened: (Fragment) -> Boolean): Fragment {
        val bar = window.decorView.shownViews().filterIsInstance<TabLayout>().single()
        bar.getTabAt(index)!!.customView!!.performClick()
        var fragment: Fragment? = null
        idleUntil { fragment = allFragments().firstOrNull(opened); fragment?.view?.isShown == true }
        assertTrue("tab $index opened ${allFragments().map { it.javaClass.simpleName }}", fragment != null)
        return fragment!!
    }

    /** Taps the shown text [text] (its row or button) and answers the screen that the tap started. */
    private fun FinderActivity.tapText(text: String): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        fun views() = window.decorView.shownViews() + allFragments().mapNotNull { it.view }.flatMap { it.shownViews() }
        var tapped: View = views().filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!tapped.isClickable) tapped = tapped.parent as View
        tapped.performClick()
        var started: Intent? = null
        idleUntil { started = app.nextStartedActivity; started != null }
        return started!!
    }

    private fun FinderActivity.allFragments(): List<Fragment> {
        fun under(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + under(it.childFragmentManager.fragments) }
        return under(supportFragmentManager.fragments)
    }
}
