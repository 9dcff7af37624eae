/*
 * Opens FoundationActivity with the real bottom-bar fragment and checks that tapping a tab starts
 * FinderActivity on that tab. BottomBarTestApplication supplies the CardRenderer that the bar's
 * item views are bound through. The test builds the tab list with SplashItemsFactory, sets the
 * activity injector and the bar's tabs on the application, and only then builds the activity. It
 * then reads the TabLayout from the fragment and checks the started Intent.
 */
package com.evtetec.wdpro.support.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.CardRenderer
import app.di2.RendererHolder
import app.di2.ViewIds
import app.di4.FinderModule
import app.di4.SplashItemsFactory
import app.facility.data.FinderConfigSource
import app.glue.AppVersionChecker
import app.ui.list2.ObservableArrayList
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.support.views.BottomNavItemView
import com.evtetec.wdpro.support.views.GlueTextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splash.SplashAnimationHelper
import support.bottombar.BottomNavigationFragment

/** The application as the bar's tabs read it beside the foundation screens': the renderer binds a tab's text localizer. */
class BottomBarTestApplication : SignInTestApplication(), RendererHolder {
    /**
     * Only bindButton does anything: it gives each tab view the application's glueText. Sections
     * and text views are left unbound.
     */
    override fun getRenderer(): CardRenderer = object : CardRenderer {
        override fun bindSection(model: app.media.CardModel) = Unit
        override fun bindButton(view: BottomNavItemView) {
            view.glueTextUtil = glueText
        }
        override fun bindText(view: GlueTextView) = Unit
    }
}

/**
 * A foundation screen with the app's live bottom bar (support.bottombar.BottomNavigationFragment) over
 * FinderModule's tabs as the graph makes them (SplashItemsFactory; no finder configuration, no splash
 * animation): a tapped tab opens that tab of the main screen through the screen's navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BottomBarTestApplication::class)
class FoundationActivityTest {

    @Test
    fun theBarShowsTheAppsTabsAndATappedTabOpensItOnTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<BottomBarTestApplication>()
        // The finder configuration source always yields an empty list, and the animation helper is
        // built from two nulls.
        val tabs = SplashItemsFactory.provideSplashItems(FinderModule(), app, SplashAnimationHelper(null, null),
            FinderConfigSource { ObservableArrayList() }, AppVersionChecker(app.appConfig))
        // The injector and the tabs must be set before buildActivity, because the activity and its
        // bar read them while they are created.
        app.inject = { (it as? BaseActivity)?.analyticsHelper = app.commonsComponent.analyticsHelper }
        app.bottomBar(tabs)
        val controller = Robolectric.buildActivity(FoundationActivity::class.java)
        // The theme is applied to the activity before setup() creates its views, so the Material
        // TabLayout is inflated under a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        // Lets the fragment transaction that adds the bar finish before the test looks the bar up
        // by id.
        shadowOf(Looper.getMainLooper()).idle()

        val bar = screen.supportFragmentManager.findFragmentById(ViewIds.tabContainer) as BottomNavigationFragment
        val tabBar = bar.requireView() as TabLayout
        // FinderModule's item list is expected to produce five tabs, with the first one selected
        // at start.
        assertEquals(5, tabBar.tabCount)
        assertTrue(tabBar.getTabAt(0)!!.customView!!.isSelected)

        // The click goes to the tab's custom view, where the bar's item view handles it. Idling
        // lets the navigation run before the test reads the started activity.
        tabBar.getTabAt(1)!!.customView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(FinderActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("TAB_POSITION", -1))
        // Only the two flags are masked out, so any other flags on the Intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            opened.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        assertTrue(tabBar.getTabAt(1)!!.customView!!.isSelected)
    }
}
