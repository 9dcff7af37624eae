/*
 * Checks FacilityFinderViewModel2 and its WaitTimesListViewModel subtype against a
 * FacilityDataService proxy. The proxy serves two categories, a saved filter for any category and
 * finder results from the swappable nextResult, and it logs every fetch. started() activates
 * facilitiesFound, registers the bus and drains the main looper, after which the first category
 * and its facilities have arrived. The tests then drive category changes, failed and cancelled
 * fetches, the list sheet's states and pin selection, reading the LiveData fields straight after
 * each step.
 */
package app.facility5

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.facility.FacilityDataService
import app.facility.list.CategoryFacilities
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.glue.GeoPoint
import app.map4.WaitTimeLiveData
import app.selection2.Selection2
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.Futures
import com.squareup.otto.Bus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.Future

/**
 * The finder's shared view model (and the dashboard's map peek built on it) over the facility
 * service: the default category with its saved filters, the facility fetch, its error paths, the
 * list sheet's show/hide button, and the map's pins and the facilities stacked at a selected pin.
 */
@RunWith(RobolectricTestRunner::class)
class FacilityFinderViewModel2Test {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun category(id: String, default: Boolean = false, dashboard: Boolean = false) =
            CategoryListItem.Builder().id(id).name(id).icon("e900").defaultCategory(default).defaultDashboardCategory(dashboard).build()

    private val rides = category("rides", dashboard = true)
    private val dining = category("dining", default = true)

    /**
     * Proxy helper: equals, hashCode and toString are answered here by identity and the type's
     * simple name, so fakes behave in lists, maps and assertEquals. Every other call goes to
     * answer with its method name and arguments, as an empty array when the method takes none,
     * since the proxy passes null then.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args!![0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> type.simpleName
                    else -> answer(method.name, args ?: emptyArray())
                }
            } as T

    /**
     * Every call on it returns null; the tests only check that this same object comes back.
     */
    private val shown = fake(FacilityItem::class.java) { _, _ -> null }
    /**
     * Holds one location id, so the finder is expected to count one filter selection.
     */
    private val savedFilter = FacilityFilter.FacilityFilterBuilder().addLocationIds(listOf("adventureland")).build()

    /** What the screens asked the service for, and what it answers with. */
    private val fetches = mutableListOf<Pair<String, FacilityFilter>>()
    /**
     * Default answer: a completed future whose last two lists hold only shown; tests swap in
     * cancelled, failed or other futures.
     */
    private var nextResult: (CategoryListItem) -> Future<CategoryFacilities> = { category ->
        Futures.immediateFuture(CategoryFacilities(category, emptyList(), listOf(shown), listOf(shown)))
    }

    private val service = fake(FacilityDataService::class.java) { name, args ->
        when (name) {
            "getCategoryItems" -> Futures.immediateFuture(listOf(rides, dining))
            "getBeldeLinDetails" -> Futures.immediateFuture(FilterState(args[0] as CategoryListItem, null, null, savedFilter, "MapView", true))
            "getFinderResults" -> {
                // Logged before answering, so tests can check which category was fetched, with
                // which filter and how often.
                fetches.add((args[0] as CategoryListItem).id to args[1] as FacilityFilter)
                nextResult(args[0] as CategoryListItem)
            }
            "getCachedCategories" -> WaitTimeLiveData(MutableLiveData(), DateUtils())
            else -> null
        }
    }

    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    private fun finder() = FacilityFinderViewModel2(context, Bus(), service, emptyList(), fake(app.facility.map2.FacilityConfig::class.java) { _, _ -> null },
            "", analytics, fake(map.view.TravelTimeProvider::class.java) { _, _ -> null }, NetworkMonitor(context, null, null))

    /**
     * Generic so WaitTimesListViewModel keeps its own type; observing facilitiesFound keeps it
     * active, and idle runs whatever was queued on the main looper.
     */
    private fun <T : FacilityFinderViewModel2> started(viewModel: T): T = viewModel.also {
        it.facilitiesFound.observeForever { }
        it.registerBus()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theDefaultCategoryIsFetchedWithItsSavedFilters() {
        val viewModel = started(finder())

        assertEquals(dining, viewModel.categoryList.value)
        // A single entry shows the saved filter was in hand before the first fetch: no fetch went
        // out without it.
        assertEquals(listOf("dining" to savedFilter), fetches)
        assertEquals(listOf(shown), viewModel.facilitiesFound.value)
        assertEquals(1, viewModel.filterCountUpdateLiveData.value)
        assertTrue(viewModel.hasFilterSelections())
        assertEquals(false, viewModel.showLoader.value)
    }

    @Test
    fun theDashboardPeekShowsTheDashboardCategoryWithoutFilters() {
        val peek = started(WaitTimesListViewModel(context, Bus(), service, emptyList(), fake(app.facility.map2.FacilityConfig::class.java) { _, _ -> null },
                "", analytics, fake(map.view.TravelTimeProvider::class.java) { _, _ -> null }, NetworkMonitor(context, null, null)))

        // rides is the only category flagged as the dashboard default, and the peek fetches it
        // with zero selections although the service would hand back savedFilter.
        assertEquals(rides, peek.categoryList.value)
        assertEquals("rides", fetches.single().first)
        assertEquals(0, fetches.single().second.selectionCount)
        assertEquals(listOf(shown), peek.facilitiesFound.value)
    }

    @Test
    fun aFailedFetchEmptiesTheListWhileACancelledOneKeepsIt() {
        val viewModel = started(finder())

        // A cancelled fetch: the category still changes, but the list keeps the facilities from
        // the earlier fetch.
        nextResult = { Futures.immediateCancelledFuture() }
        viewModel.selectCategory(rides)
        idle()
        assertEquals(listOf(shown), viewModel.facilitiesFound.value)
        assertEquals(rides, viewModel.categoryList.value)

        // A failed fetch, by contrast, empties the list and switches the loader off.
        nextResult = { Futures.immediateFailedFuture(IllegalArgumentException("no such category")) }
        viewModel.selectCategory(dining)
        idle()
        assertEquals(emptyList<FacilityItem>(), viewModel.facilitiesFound.value)
        assertEquals(false, viewModel.showLoader.value)
    }

    @Test
    fun theListButtonHidesTheListAndBringsItBackAsItWas() {
        val viewModel = finder()
        // No started() here, since the sheet's states need neither the bus nor a fetch; a new
        // finder starts hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, viewModel.bottomSheetState.value)

        viewModel.onMapTabClicked()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, viewModel.bottomSheetState.value)
        viewModel.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        // Tapping from expanded hides the sheet and remembers expanded, which the next tap
        // restores.
        viewModel.onMapTabClicked()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, viewModel.bottomSheetState.value)
        viewModel.onMapTabClicked()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, viewModel.bottomSheetState.value)

        viewModel.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        // collapseAndRememberState hides the sheet but keeps collapsed as the state the next tap
        // brings back.
        viewModel.collapseAndRememberState()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, viewModel.bottomSheetState.value)
        viewModel.onMapTabClicked()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, viewModel.bottomSheetState.value)
    }

    /**
     * Every fake facility shares longitude 114.04, so latitude alone decides which ones share a
     * place; parent is what getAncestorFacility returns.
     */
    private fun facility(id: String, latitude: Double, type: Facility.FacilityDataType = Facility.FacilityDataType.ATTRACTIONS, parent: String? = null) =
            fake(FacilityItem::class.java) { name, _ ->
                when (name) {
                    "getId" -> id
                    "getLatitude" -> latitude
                    "getLongitude" -> 114.04
                    "getType" -> type
                    "getAncestorFacility" -> parent
                    else -> null
                }
            }

    /**
     * A selected pin over the given items: the first is primary, and its position is returned as
     * the pin style.
     */
    private fun pin(vararg items: FacilityItem) = fake(Selection2::class.java) { name, _ ->
        when (name) {
            "getItems2" -> items.toList()
            "getPrimary" -> items[0]
            "getPinStyle" -> GeoPoint(items[0].latitude, items[0].longitude)
            "isSelectable" -> false
            else -> null
        }
    }

    @Test
    fun aSelectedPinGathersTheFacilitiesAtItsPlaceWithTheirParents() {
        val castle = facility("castle", 22.312)
        val fountain = facility("fountain", 22.313, Facility.FacilityDataType.POINT_OF_INTEREST, parent = "castle")
        val stage = facility("stage", 22.313)
        val gate = facility("gate", 22.310)
        nextResult = { Futures.immediateFuture(CategoryFacilities(it, emptyList(), listOf(shown), listOf(castle, fountain, stage, gate))) }
        val viewModel = started(finder())
        // Observed so both are active while the pin selections below update them.
        viewModel.groupedFacilitiesData.observeForever { }
        viewModel.clusterData.observeForever { }

        // The point of interest takes its parent's pin.
        assertEquals(listOf(fountain, stage, gate), viewModel.boundsDataLiveData.value!!.first)
        assertEquals(false, viewModel.boundsDataLiveData.value!!.second)

        // fountain and stage both sit at 22.313, so selecting fountain's pin stacks the two, while
        // the second part maps the parent id castle to the castle facility itself.
        viewModel.setSelectedItem(pin(fountain))
        assertEquals(listOf(fountain, stage), viewModel.clusterData.value!!.first)
        assertEquals(listOf(castle), viewModel.clusterData.value!!.second.get("castle"))
        assertTrue(viewModel.hasNearbyFacilities())
        viewModel.updateIxriMexDialogData()
        // updateIxriMexDialogData copies the stacked facilities into the dialog's
        // nearbyFacilities.
        assertEquals(listOf(fountain, stage), viewModel.ixriMexDialogData.value!!.nearbyFacilities)

        // gate alone sits at 22.310, so nothing is nearby and the info window opens on gate
        // itself.
        viewModel.setSelectedItem(pin(gate))
        assertFalse(viewModel.hasNearbyFacilities())
        viewModel.triggerInfoWindow()
        assertEquals(gate, viewModel.infoWindowSelected.value!!.first)

        // A null selection clears the stack.
        viewModel.setSelectedItem(null)
        assertNull(viewModel.clusterData.value)
        assertFalse(viewModel.hasNearbyFacilities())
    }
}
