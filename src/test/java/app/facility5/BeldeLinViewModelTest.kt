/*
 * Checks that BeldeLinViewModel keeps applied filters beyond its own lifetime. filterScreen builds
 * a fresh view model on each call over the same context, analytics helper and proxy service, so
 * the selection the first one applies must reach the second through something they share. The
 * service's getBeldeLin returns an already completed future holding a location group and a cuisine
 * group, and every other call returns null.
 */
package app.facility5

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.facility.FacetCatalog
import app.facility.FacilityDataService
import app.facility.list.FilterFacet
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent
import com.evtetec.wdpro.support.filter.BasicFilterGroup
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.common.collect.ArrayListMultimap
import com.google.common.util.concurrent.Futures
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The finder's filters in persistent mode: what a guest applies is kept, and comes back as the selection (locations and
 * facets) when the filter screen loads the category's filter groups again.
 */
@RunWith(RobolectricTestRunner::class)
class BeldeLinViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A bare FilterItem; the assertions look only at ids.
     */
    private class Item(private val id: String, private val value: String) : FilterItem {
        override fun getId() = id
        override fun getValue() = value
    }

    private val rides = CategoryListItem.Builder().id("rides").name("Rides").icon("e900").build()
    private val parks = BasicFilterGroup("Parks", FilterFacet.FacetCategoryType.LOCATION,
            listOf(Item("park-1", "Park 1"), Item("park-2", "Park 2")))
    private val cuisines = BasicFilterGroup("Cuisine", FilterFacet.FacetCategoryType.CUISINE,
            listOf(Item("asian", "Asian"), Item("western", "Western")))

    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FacilityDataService::class.java)) { _, method, _ ->
        if (method.name == "getBeldeLin") Futures.immediateFuture(FiltersQueryEvent(listOf(parks, cuisines), emptyList(), emptyList())) else null
    } as FacilityDataService

    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    /**
     * Order matters: observeForever makes filterGroupList active so it delivers, the filter state
     * for rides is set before the category's filters are requested, and idling the Robolectric
     * main looper runs what that request queued, so the groups are loaded when this returns.
     */
    private fun filterScreen() = BeldeLinViewModel(context, analytics, service, FacetCatalog(context, null)).also {
        it.filterGroupList.observeForever { }
        it.applyFilterState(FilterState(rides, null, null, null, "MapView", true))
        it.requestCategoryFilters()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appliedFiltersComeBackWhenTheFilterGroupsLoadAgain() {
        val picked = ArrayListMultimap.create<com.evtetec.wdpro.support.filter.FilterGroup, FilterItem>()
        // The second park and the first cuisine, so a restore that simply took each group's first
        // item would fail the park check.
        picked.put(parks, parks.filterItems[1])
        picked.put(cuisines, cuisines.filterItems[0])
        filterScreen().applyFilters(picked)

        // A new view model, which only the kept selection can give these items.
        val restored = filterScreen().selectedFilterItems
        assertEquals(listOf("park-2"), restored.get(parks).map { it.id })
        assertEquals(listOf("asian"), restored.get(cuisines).map { it.id })
        // size() counts key-value pairs, so 2 means nothing beyond the two picked items came back.
        assertEquals(2, restored.size())
    }
}
