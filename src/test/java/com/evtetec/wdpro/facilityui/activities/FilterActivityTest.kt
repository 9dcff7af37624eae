/*
 * Builds FilterActivity from an intent carrying a dining filter state read from the test database,
 * with a hand-made BeldeLinViewModel and glue texts, and checks the result after applying an
 * option and the label of the more/fewer toggle. open saves a cuisine facet with two options,
 * derives the state through finder.service, sets app.inject, builds the activity, and waits until
 * the fragment shows checkable options. Both tests search those options as soon as open returns,
 * so they depend on that wait.
 */
package com.evtetec.wdpro.facilityui.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.beldelin.FilterFragment
import app.config3.MobileFeature
import app.di2.ViewIds
import app.facility.FacetCatalog
import app.facility.FinderData
import app.facility5.BeldeLinViewModel
import app.sync.Channel
import app.viewmodel2.ViewModelFactory2
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.support.widget.CheckableButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * The finder's filter screen as the finder's filter button opens it (FinderHomeFragment.openFilters: FilterActivity.newIntent
 * with the category's filter state, request 9876): FilterActivity shows FilterFragment, and an applied option closes it
 * with the finder's new filter state as its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class FilterActivityTest {

    /**
     * Only the finder's channels and glue text are replicated; the facet document is saved per
     * test.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels + MobileFeature.GLUETEXT)

    /**
     * Collects every CheckableButton depth-first in child order; other leaf views add nothing.
     */
    private fun View.options(): List<CheckableButton> = when (this) {
        is CheckableButton -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).options() }
        else -> emptyList()
    }

    /** The finder's filter screen on the dining filters, or on the cuisine group alone showing [rows] lines until it is expanded. */
    private fun open(rows: Int? = null): Pair<FilterActivity, FilterFragment> {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val finder = FinderData(db)
        finder.save(Channel.ChannelName.CATEGORY_FILTERS, "dining", mapOf("facetFilters" to listOf(mapOf("id" to "cuisine", "name" to "Cuisine",
            "options" to listOf(mapOf("facetId" to "asian", "id" to "asian", "name" to "Asian"), mapOf("facetId" to "western", "id" to "western", "name" to "Western"))))))
        val dining = CategoryListItem.Builder().id("dining").name("Dining").icon("e900").build()
        // get() waits for the service's answer, which is built from the facet document saved just
        // above.
        val state: FilterState = finder.service.getBeldeLinDetails(dining).get()
        val home = finder.home
        // One model instance; the provider below returns it every time, so the fragment sees any
        // popup state set before the screen exists.
        val model = BeldeLinViewModel(home.context, home.analytics, finder.service, FacetCatalog(home.context, finder.glue))
        // Only when rows is given, the cuisine group opens limited to that many lines.
        rows?.let { model.openFilterGroupPopup("cuisine", it) }
        // The toggle's texts and icons, the icon values used as stored.
        val glue = finder.glueOf(mapOf("beldeLin" to mapOf("expandOptions" to "More options", "expandOptionsIcon" to "002b",
            "contractOptions" to "Fewer options", "contractOptionsIcon" to "2212")))
        // A when, so a BaseActivity gets only analytics, and a FilterFragment gets the glue and a
        // factory that returns this model.
        app.inject = {
            when (it) {
                is BaseActivity -> it.analyticsHelper = home.analytics
                is FilterFragment -> {
                    it.glueTextUtil = glue
                    it.viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(BeldeLinViewModel::class.java to Provider { model }))
                }
            }
        }
        val controller = Robolectric.buildActivity(FilterActivity::class.java, FilterActivity.newIntent(app, state))
        // The theme is set before setup inflates the activity.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        // single() fails unless exactly one fragment is attached.
        val page = screen.supportFragmentManager.fragments.single() as FilterFragment
        // Up to 100 rounds of idling plus a 50 ms sleep; if no options appear, the loop ends
        // without failing and the tests fail later when they look up an option or view.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.requireView().options().isNotEmpty()) break
            Thread.sleep(50)
        }
        return screen to page
    }

    @Test
    fun anAppliedOptionClosesTheScreenWithTheNewFilterState() {
        val (screen, page) = open()
        // single() also checks that exactly one option is labelled "Western".
        page.requireView().options().single { it.text.toString() == "Western" }.performClick()
        page.requireView().requireViewById<View>(ViewIds.filter_apply).performClick()
        // Runs the apply click's posted work before the result is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The new state comes back as a serializable extra, and its selected items must hold only
        // the clicked option.
        val applied = result.resultIntent.getSerializableExtra("result_filter_state") as FilterState
        assertEquals(listOf("Western"), applied.selectedFilterItems!!.values().map { it.value })
    }

    @Test
    fun aGroupExpandedAndCollapsedAgainOffersMoreOptions() {
        // With one line showing, two clicks expand and then collapse the group, so the label
        // returns to the glue's "More options".
        val (_, page) = open(rows = 1)
        val toggle = page.requireView().requireViewById<TextView>(ViewIds.more_options_tv)
        toggle.performClick()
        toggle.performClick()
        assertEquals("More options", toggle.text.toString())
    }
}
