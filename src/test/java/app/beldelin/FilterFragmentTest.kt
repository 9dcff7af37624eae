package app.beldelin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.di2.ViewIds
import app.facility.FacetCatalog
import app.facility.FinderData
import app.facility5.BeldeLinViewModel
import app.sync.Channel
import app.viewmodel2.ViewModelFactory2
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.support.widget.CheckableButton
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * The finder's filter screen (FilterFragment, as FilterActivity, BrivaNiaActivity and the map's
 * filter sheet show it) over BeldeLinViewModel and the app's FacilityDataService: the category's
 * filter groups come from its category-filters document in the content store, and an option
 * checked and applied reaches the host as the finder's filter state and is kept for the category.
 */
@RunWith(RobolectricTestRunner::class)
class FilterFragmentTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    /** The screen's host: injects it as the app's injector does, and hears the applied state as FilterActivity does. */
    class Host : FragmentActivity(), HasAndroidInjector, FilterFragment.FilterSelectionListener {
        lateinit var injector: AndroidInjector<Any>
        val applied = mutableListOf<FilterState?>()
        override fun androidInjector() = injector
        override fun onFilterStateSelected(filterState: FilterState?) {
            applied.add(filterState)
        }
        override fun onFilterSelected(filter: Any) {}
        override fun onFilterDeselected(filter: Any) {}
        override fun onFilterDismissed() {}
        override fun onFiltersCleared() {}
    }

    private fun View.options(): List<CheckableButton> = when (this) {
        is CheckableButton -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).options() }
        else -> emptyList()
    }

    @Test
    fun theCategorysFilterGroupsAreShownAndAnAppliedOptionIsKeptForTheCategory() {
        val finder = FinderData(db)
        fun option(id: String, name: String) = mapOf("facetId" to id, "id" to id, "name" to name)
        finder.save(Channel.ChannelName.CATEGORY_FILTERS, "dining", mapOf(
            "locationFilters" to listOf(mapOf("id" to "lands", "name" to "Lands",
                "options" to listOf(option("adventureland", "Adventureland"), option("tomorrowland", "Tomorrowland")))),
            "facetFilters" to listOf(mapOf("id" to "cuisine", "name" to "Cuisine",
                "options" to listOf(option("asian", "Asian"), option("western", "Western"))))))
        val dining = CategoryListItem.Builder().id("dining").name("Dining").icon("e900").build()
        // The state the finder hands its filter screen for the category.
        val state = finder.service.getBeldeLinDetails(dining).get()

        val home = finder.home
        val model = BeldeLinViewModel(home.context, home.analytics, finder.service, FacetCatalog(home.context, finder.glue))
        val screen = Robolectric.buildActivity(Host::class.java)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = screen.setup().get()
        host.injector = AndroidInjector { (it as FilterFragment).apply {
            glueTextUtil = finder.glue
            viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(BeldeLinViewModel::class.java to Provider { model }))
        } }
        val fragment = FilterFragment.newInstance(state, false, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.requireView().options().isNotEmpty()) break
            Thread.sleep(50)
        }

        val options = fragment.requireView().options()
        assertEquals(listOf("Adventureland", "Tomorrowland", "Asian", "Western"), options.map { it.text.toString() })

        options.single { it.text.toString() == "Asian" }.performClick()
        fragment.requireView().requireViewById<View>(ViewIds.filter_apply).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Asian"), host.applied.single()!!.selectedFilterItems!!.values().map { it.value })
        // The finder's next state for the category comes with the option selected.
        assertEquals(listOf("Asian"), finder.service.getBeldeLinDetails(dining).get().selectedFilterItems!!.values().map { it.value })
    }
}
