/*
 * Checks MapViewModel against a hand-written MapDataSource that MapDataSourceRouter hands out for
 * the FinderMap type. setMapType picks the source, and categories pushed into it choose the shown
 * category and trigger loadCategoryDetail. The tests fill that call's shared results LiveData with
 * pins, while filter states pushed the same way update the counts and reload the category. Sheet,
 * cluster and pin-window behaviour is checked directly on the view model, and an unknown map type
 * is reported through the overridden CrashHelper.
 */
package app.facility5

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.database.di.PreferenceChangeTracker
import app.facility.list.FacilityFilter
import app.map2.MapDataSource
import app.map2.MapDataSourceRouter
import app.selection2.MapPinItem
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ImmutableList
import finder.map.CategoryItem
import finder.map.MapConfiguration
import finder.map.MapDataResult
import finder.map.MapPinModel
import finder.map.PinType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

/**
 * The generic map's view model as the map screens join it: the map type picks the data source
 * through MapDataSourceRouter, whose categories, filters and category data fill the map and list.
 */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The map type's data source: what the screen asked for, and the answers it is given. */
    private class Source : MapDataSource {
        val categories = MutableLiveData<List<CategoryItem>>()
        val filters = MutableLiveData<FilterState>()
        // Each loadCategoryDetail call is logged with its filter, and all of them return the one
        // results LiveData, so setting its value answers whichever request came last.
        val detail = mutableListOf<Pair<CategoryItem, FacilityFilter?>>()
        val results = MutableLiveData<MapDataResult>()
        // Each applyFilters call is kept as its three lists in argument order.
        val saved = mutableListOf<List<List<String>>>()

        override fun getCategories(): LiveData<List<CategoryItem>> = categories
        override fun getFinderFilters(categoryItem: CategoryItem): LiveData<FilterState> = filters
        override fun loadCategoryDetail(categoryItem: CategoryItem, facilityFilter: FacilityFilter?): LiveData<MapDataResult> {
            detail.add(categoryItem to facilityFilter)
            return results
        }
        override fun applyFilters(locationIds: List<String>, filterNameList: List<String>, filterIdList: List<String>) {
            saved.add(listOf(locationIds, filterNameList, filterIdList))
        }
    }

    private val source = Source()
    /**
     * Filled by the CrashHelper override below, so a test can see what the view model reported as
     * handled.
     */
    private val crashes = mutableListOf<Throwable>()

    /**
     * The router knows only FinderMap, whose provider always returns the shared source; any other
     * type has no source.
     */
    private val viewModel = MapViewModel(
        MapDataSourceRouter(mapOf("FinderMap" to Provider<MapDataSource> { source })),
        AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper()),
        object : CrashHelper() {
            override fun recordHandledException(throwable: Throwable) {
                crashes.add(throwable)
            }
        },
        NetworkMonitor(context, null, null),
        PreferenceChangeTracker(context),
        null
    )

    private val rides = CategoryItem(id = "rides", name = "Rides")
    /**
     * dining is the only category marked default.
     */
    private val dining = CategoryItem(id = "dining", name = "Dining", isDefault = true)
    private val shows = CategoryItem(id = "shows", name = "Shows")

    /**
     * A wait-time pin at the given place with every optional field null; pins with equal
     * coordinates are expected to share a place.
     */
    private fun pin(id: String, lat: Double, lng: Double) =
        MapPinModel(lat, lng, id, null, null, null, PinType.WaitTimePin, null, null, null, null, null, null)

    /**
     * A cluster whose primary item is its first pin, or null when empty, and whose items are all
     * the pins in order.
     */
    private fun cluster(vararg pins: MapPinModel) = object : MapPinItem<MapPinModel> {
        override val item: MapPinModel? = pins.firstOrNull()
        override val items: List<MapPinModel> = pins.toList()
        override fun isSelectable() = true
        override fun getPinStyle() = null
        override fun isVisibleIn(context: Context) = true
    }

    @Test
    fun theCategoryAskedForWinsOverTheDefaultOnceTheCategoriesArrive() {
        viewModel.setMapType("FinderMap")
        // The category is asked for before any categories exist; the choice must last until they
        // arrive and then beat dining's default flag.
        viewModel.setSelectedCategory("shows")
        source.categories.value = listOf(rides, dining, shows)

        assertEquals(shows, viewModel.categoryLiveData.value)
        assertEquals(listOf("rides", "dining", "shows"), viewModel.categoryItems.map { it.category.id })
        assertEquals(shows, source.detail.last().first)
    }

    @Test
    fun withoutAChoiceTheDefaultCategoryIsShownElseTheFirst() {
        viewModel.setMapType("FinderMap")
        source.categories.value = listOf(rides, dining)
        assertEquals(dining, viewModel.categoryLiveData.value)

        val noDefault = Source().also { it.categories.value = listOf(rides, shows) }
        // A second view model whose source has no default category; the nulls show that analytics,
        // the network monitor, the preference tracker and the last argument aren't needed on this
        // path.
        val other = MapViewModel(MapDataSourceRouter(mapOf("FinderMap" to Provider<MapDataSource> { noDefault })),
            null, CrashHelper(), null, null, null)
        other.setMapType("FinderMap")
        assertEquals(rides, other.categoryLiveData.value)
    }

    @Test
    fun pinsAreGroupedByPlaceAndOnlyANewCategoryFitsTheCamera() {
        viewModel.setMapType("FinderMap")
        source.categories.value = listOf(rides)
        // The drawer is open once the category is chosen, and it closes when its results arrive.
        assertEquals(true, viewModel.drawerOpenState.value)

        val a = pin("a", 22.31, 114.04)
        val b = pin("b", 22.31, 114.04)
        val c = pin("c", 22.32, 114.05)
        // a and b share coordinates and c doesn't, giving two places and three pins in mapItems;
        // this first result for the category fits the camera.
        source.results.value = MapDataResult(listOf(a, b, c))

        assertEquals(2, viewModel.mapItems.value!!.keySet().size)
        assertEquals(3, viewModel.mapItems.value!!.size())
        assertTrue(viewModel.boundsData.value!!.second)
        assertEquals(false, viewModel.drawerOpenState.value)
        assertTrue(viewModel.mapStateLiveData.value!!.dataLoaded)
        assertFalse(viewModel.mapStateLiveData.value!!.headerLoaded)

        // After a refresh the same pins don't move the camera.
        viewModel.requestMapRefresh()
        source.results.value = MapDataResult(listOf(a, b, c))
        assertFalse(viewModel.boundsData.value!!.second)
        assertFalse(viewModel.isLoading)

        // A MapConfiguration with fitPins set fits the camera again, even without a new category.
        source.results.value = MapDataResult(listOf(a), null, MapConfiguration(fitPins = true))
        assertTrue(viewModel.boundsData.value!!.second)

        // markMapLoading sets headerLoaded and leaves dataLoaded set.
        viewModel.markMapLoading()
        assertTrue(viewModel.mapStateLiveData.value!!.headerLoaded)
        assertTrue(viewModel.mapStateLiveData.value!!.dataLoaded)
    }

    @Test
    fun aNewFilterStateCountsItsItemsAndReloadsTheCategoryWithItsFilter() {
        viewModel.setMapType("FinderMap")
        source.categories.value = listOf(rides)
        // The first load of the category goes out with no filter.
        assertNull(source.detail.last().second)
        assertFalse(viewModel.hasFilters())

        val filter = FacilityFilter.FacilityFilterBuilder().addLocationIds(listOf("land1")).build()
        val locations = ImmutableList.of<FilterItem>(DynamicLocationFilterItem("land1", "Land", ""))
        // One location item gives a count of 1, and the category is loaded again with this state's
        // filter.
        source.filters.value = FilterState(CategoryListItem.Builder().id("rides").build(), locations, null, filter, "map", true)

        assertEquals(1, viewModel.filterCount.value)
        assertTrue(viewModel.hasFilters())
        assertEquals(listOf("land1"), viewModel.filterItems.map { it.id })
        assertEquals(filter, source.detail.last().second)
    }

    @Test
    fun aFinderLinkSavesItsFiltersPicksItsCategoryAndOpensTheList() {
        viewModel.setMapType("FinderMap")
        source.categories.value = listOf(rides, shows)

        // The location id comes as a single string and is saved as a one-item list ahead of the
        // filter names and ids.
        viewModel.applySelection("land1", true, "shows", listOf("Thrill"), listOf("f1"))

        assertEquals(listOf(listOf("land1"), listOf("Thrill"), listOf("f1")), source.saved.single())
        assertEquals(shows, viewModel.categoryLiveData.value)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, viewModel.bottomSheetState.value)
    }

    @Test
    fun theListButtonOpensAndClosesTheSheet() {
        // A new view model starts with the sheet hidden; toggling goes to collapsed, and from
        // expanded it goes back to hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, viewModel.bottomSheetState.value)
        viewModel.toggleListView()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, viewModel.bottomSheetState.value)
        assertEquals(false, viewModel.isBottomSheetExpanded)
        viewModel.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        assertEquals(true, viewModel.isBottomSheetExpanded)
        viewModel.toggleListView()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, viewModel.bottomSheetState.value)
    }

    @Test
    fun aClusterOfSeveralPinsOpensTheirListAndATappedWindowRunsItsPin() {
        val a = pin("a", 22.31, 114.04)
        val b = pin("b", 22.31, 114.04)
        // No map type is needed for cluster handling.
        viewModel.setSelectedCluster(cluster(a, b))
        assertTrue(viewModel.hasMultiplePins)
        // Several pins open their list in cluster order; a single pin instead fires its action
        // event.
        viewModel.onMultiplePinsSelected()
        assertEquals(listOf(a, b), viewModel.infoWindowItems.value)

        viewModel.setSelectedCluster(cluster(b))
        assertFalse(viewModel.hasMultiplePins)
        viewModel.onPinSelected()
        assertEquals(b, viewModel.pinActionEvent.value)

        viewModel.setSelectedCluster(null)
        assertNull(viewModel.clusterData.value)
    }

    @Test
    fun aMapTypeWithoutDataSourceIsReportedAndLeavesTheMapEmpty() {
        // CuratedMap has no entry in the router: the lookup's NoSuchElementException is reported
        // once as handled, mapTypeLiveData reads FinderMap rather than the type asked for, and no
        // categories load.
        viewModel.setMapType("CuratedMap")

        assertTrue(crashes.single() is NoSuchElementException)
        assertEquals("FinderMap", viewModel.mapTypeLiveData.value)
        assertTrue(viewModel.categories.isEmpty())
    }
}
