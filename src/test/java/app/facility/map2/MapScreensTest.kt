package app.facility.map2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.res.AdapterMapFactory
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.dashboard.res.ViewIds
import app.dashboard.store.CategoryRepository
import app.dashboard.store.CouchbaseFacilityRepository
import app.database.di.PreferenceChangeTracker
import app.di.AppModule_ProvideFacilityTypesFactory
import app.di.MapModule
import app.di2.AppModule
import app.di4.FinderModule
import app.di4.FinderModule_BindAudioToursDataSourceFactory
import app.di4.FinderModule_BindCuratedMapDataSourceFactory
import app.di4.FinderModule_BindFinderMapDataSourceFactory
import app.di4.FinderModule_ProvideAudioToursMapHeaderFactory
import app.di4.FinderModule_ProvideCuratedMapHeaderFactory
import app.di4.FinderModule_ProvideExtendedCategoriesRepositoryFactory
import app.di4.FinderModule_ProvideFinderMapHeaderFactory
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.FacetCatalog
import app.facility.FacilityTypeResolver
import app.facility.FinderData
import app.facility.di.CharacterFinderItemMapper
import app.facility.di.CharacterFinderListFactory
import app.facility.di.FinderListItemMapper
import app.facility5.BeldeLinViewModel
import app.facility5.MapViewModel
import app.infowindow.BaseLocationFragmentMembersInjector
import app.infowindow.BaseMapFragmentMembersInjector
import app.map2.AudioToursDataSource
import app.map2.CuratedMapDataSource
import app.map2.FacilityFlowProvider
import app.map2.FinderMapDataSource
import app.map2.MapDataSource
import app.map2.MapDataSourceRouter
import app.map3.BaiduMapPresenter
import app.map3.MapFeatureStatus
import app.permissions.PermissionLauncherHelper
import app.permissions2.LocationPermissionHelper
import app.selection2.MapPinRenderer
import app.sync.Channel
import app.tracking.CrashHelper
import app.ui.list.MapItemAdapter
import app.ui.list.MapItemAdapter.MapItemViewHolder
import app.ui.list.MapListHeaderDelegate
import app.ui.list.MapListSectionHeaderDelegate
import app.ui.list.RecommenderInfoWindowDelegate
import app.viewmodel2.ViewModelFactory2
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity
import com.evtetec.wdpro.facilityui.activities.idleUntil
import com.evtetec.wdpro.facilityui.activities.open
import com.evtetec.wdpro.facilityui.activities.proxiedOn
import com.evtetec.wdpro.facilityui.activities.texts
import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView
import com.baidu.mapapi.map.TextureMapView
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import dagger.Lazy
import facility.fetchers.CharactersFetcher
import facility.fetchers.FacilityFetcher
import facility.fetchers.FinderCategoryFetcher
import facility.fetchers.FinderFiltersFetcher
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import facilityfinder.DefaultFacilityDetailsNavigationProvider
import finder.map.FinderMapListItem
import kotlinx.coroutines.Dispatchers
import map.tiles.MapTileProviderFactory
import mapfeature.MapFeatureToggle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import java.lang.reflect.Proxy
import java.util.Locale
import javax.inject.Provider

/** The application as the map screens read it: the facility UI component gives the map's configuration. */
class MapScreensTestApplication : SignInTestApplication(), ComponentFactory {
    var mapConfiguration: Any? = null

    override fun getFacilityUiComponent() = Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader,
        arrayOf(FacilityUiComponent::class.java)) { _, method, _ -> if (method.name == "getMapConfiguration") mapConfiguration else null
    } as FacilityUiComponent
}

/**
 * The map screens as the app joins them: GenericMapFragment with the header, map and list fragments it adds, injected with
 * the graph's classes. FinderModule's header classes and map data sources ("FinderMap": FinderMapDataSource, "CuratedMap":
 * CuratedMapDataSource, "AudioToursMap": AudioToursDataSource, over the app's proxied FacilityDataManager) fill the map and
 * the list from the content store's stand-in finder documents (stubs/data/syncgateway/finder: the category list, the
 * categories, a curated map and their facilities, an audio tour). A tapped pin's card is the map row list's card
 * (AdapterMapFactory's type 4). The map is MapModule's Baidu map over its stand-in; the guest's device has no location fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapScreensTestApplication::class)
class MapScreensTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels + MobileFeature.EXTENDED_CATEGORIES)

    private val finder by lazy { FinderData(db) }
    private val home by lazy { finder.home }
    private val application by lazy { ApplicationProvider.getApplicationContext<MapScreensTestApplication>() }
    private val bus = StickyEventBus()
    private val finderModule = FinderModule()
    private val resolver by lazy {
        FacilityTypeResolver(AppModule_ProvideFacilityTypesFactory.provideFacilityTypes(app.di.AppModule(application, Locale.US)), Optional.absent())
    }
    private val facilities by lazy {
        CouchbaseFacilityRepository(db.manager, db.manager.getChannel(Channel.ChannelName.FACILITIES),
            db.manager.getChannel(Channel.ChannelName.CATEGORY_FILTERS))
    }
    private lateinit var mapModel: MapViewModel

    /** The graph's part that the map screens read; [inject] hands it to each screen as the app's injector does. */
    private fun joinGraph() {
        val context = home.context
        val glue = finder.glue
        val service = finder.proxiedOn(bus).second
        val statusRule = FacilityStatusRule(emptyList())
        val locationRule = FacilityLocationRule(finder.properties)
        val navigation = DefaultFacilityDetailsNavigationProvider()
        val waitTimes = WaitTimesFetcher(service, Dispatchers.IO)
        val schedules = SchedulesFetcher(service, bus)
        val listItems = CharacterFinderItemMapper(statusRule, locationRule, context, navigation, glue, home.live, home.mapConfiguration)
        val pins = FinderListItemMapper(context, locationRule, home.mapConfiguration, statusRule, home.live, glue, navigation)
        val characters = CharacterFinderListFactory(locationRule, emptyList(), context, navigation)
        val travel = home.outside(map.view.TravelTimeProvider::class.java)
        val finderMap = FinderMapDataSource(context, FinderCategoryFetcher(service, Dispatchers.IO), FinderFiltersFetcher(service, Dispatchers.IO),
            FacilityFetcher(service, bus, Dispatchers.IO), CharactersFetcher(service, finder.properties, Dispatchers.IO), waitTimes, schedules,
            listItems, pins, characters, "", travel, Dispatchers.IO, Dispatchers.Main,
            FacilityFlowProvider(facilities, resolver, CategoryRepository(db.manager, db.manager.getChannel(Channel.ChannelName.CATEGORIES),
                db.manager.getChannel(Channel.ChannelName.CATEGORY_LIST)), Dispatchers.IO))
        val curatedMap = CuratedMapDataSource(context, waitTimes, schedules, listItems, pins, characters, "", travel,
            FinderModule_ProvideExtendedCategoriesRepositoryFactory.provideExtendedCategoriesRepository(finderModule, db.manager),
            service, bus, glue, home.checker, Dispatchers.IO, Dispatchers.Main)
        val sources = mapOf<String, Provider<MapDataSource>>(
            "FinderMap" to Provider { FinderModule_BindFinderMapDataSourceFactory.bindFinderMapDataSource(finderModule, finderMap) },
            "CuratedMap" to Provider { FinderModule_BindCuratedMapDataSourceFactory.bindCuratedMapDataSource(finderModule, curatedMap) },
            "AudioToursMap" to Provider { FinderModule_BindAudioToursDataSourceFactory.bindAudioToursDataSource(finderModule,
                AudioToursDataSource(service, glue, Dispatchers.IO, context, pins)) })
        val headers = mapOf<String, Class<*>>("FinderMap" to FinderModule_ProvideFinderMapHeaderFactory.provideFinderMapHeader(finderModule),
            "CuratedMap" to FinderModule_ProvideCuratedMapHeaderFactory.provideCuratedMapHeader(finderModule),
            "AudioToursMap" to FinderModule_ProvideAudioToursMapHeaderFactory.provideAudioToursMapHeader(finderModule))
        mapModel = MapViewModel(MapDataSourceRouter(sources), home.analytics, CrashHelper(), NetworkMonitor(context, null, null),
            PreferenceChangeTracker(context), home.live)
        val filterModel = BeldeLinViewModel(context, home.analytics, service, FacetCatalog(context, glue))
        val models = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            MapViewModel::class.java to Provider { mapModel }, BeldeLinViewModel::class.java to Provider { filterModel }))
        val rows = AdapterMapFactory()
        fun rowAdapters() = rows.toAdapterRegistry(mapOf(1 to rows.provideMapItemDelegate(MapItemAdapter(glue)),
            2 to rows.provideHeaderDelegate(MapListHeaderDelegate()), 3 to rows.provideSectionHeaderDelegate(MapListSectionHeaderDelegate()),
            4 to rows.provideCardDelegate(RecommenderInfoWindowDelegate())))
        val toggle = home.outside(MapFeatureToggle::class.java) { if (it == "isEnabled") true else null }
        val maps = MapModule()
        val presenter = BaiduMapPresenter(home.mapConfiguration, MapTileProviderFactory.newInstance(home.mapConfiguration), home.analytics,
            context, home.live, MapPinRenderer(context))
        val location = home.outside(LocationMonitor::class.java) { if (it == "isWithinBounds") false else null }
        val permissions = LocationPermissionHelper()
        val prompts = AppModule()
        val onboarding = prompts.provideOnboardingLocationSettings(permissions, home.analytics)
        application.mapConfiguration = home.mapConfiguration
        application.inject = { screen ->
            if (screen is BaseActivity) {
                screen.analyticsHelper = home.analytics
                screen.crashHelper = CrashHelper()
            }
            if (screen is BaseFragment) home.injectBase(screen)
            when (screen) {
                is GenericMapFragment -> {
                    screen.headerProvider = headers
                    screen.viewModelFactory = models
                    screen.glueTextUtil = glue
                }
                is FinderHeaderFragment -> {
                    screen.glueTextUtil = glue
                    screen.viewModelFactory = models
                }
                is CuratedMapHeaderFragment -> {
                    screen.glueTextUtil = glue
                    screen.viewModelFactory = models
                }
                is MapListFragment -> {
                    screen.viewModelFactory = models
                    screen.mapListAdapter = rowAdapters()
                    screen.glueTextUtil = glue
                }
                is FacilityMapFragment3 -> {
                    screen.infoWindowAdapter = rowAdapters()
                    screen.liveConfigurations = home.live
                    screen.locationMonitor = location
                    screen.viewModelFactory = models
                    BaseMapFragmentMembersInjector.injectMapProviderDelegate(screen, maps.provideGenericDisneyMapProvider(
                        app.dashboard3.AppConfig(context, home.parkConfig), Provider { presenter }, { error("no location fix") },
                        { error("the map is on") }, MapFeatureStatus(toggle)))
                    BaseMapFragmentMembersInjector.injectMapPermissionLifecycleObserverFactory(screen,
                        maps.provideMapController(toggle, MapFeatureStatus(toggle), context))
                    BaseLocationFragmentMembersInjector.injectFacilityConfig(screen, home.mapConfiguration)
                    BaseLocationFragmentMembersInjector.injectLocationMonitor(screen, location)
                    BaseLocationFragmentMembersInjector.injectLocationSettings(screen, onboarding)
                    BaseLocationFragmentMembersInjector.injectPermissionsUtil(screen, permissions)
                    BaseLocationFragmentMembersInjector.injectLauncherRegistration(screen, PermissionLauncherHelper(onboarding,
                        prompts.providePermissionsManager(context, permissions, home.analytics),
                        prompts.provideLocationServices(context, permissions, home.analytics)))
                }
            }
        }
        // The foundation screens' tab bar (the curated map's screen), injected after the screens.
        application.bottomBarWithoutTabs()
    }

    /** The list's rows as it lays them out: facility rows by name, headers by their text. */
    private fun RecyclerView.rows(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 3000)
        return (0 until childCount).map { getChildAt(it) }.map { row ->
            ((getChildViewHolder(row) as? MapItemViewHolder)?.listItem as FinderMapListItem?)?.name ?: row.texts().joinToString(" ")
        }
    }

    /** The stand-in map view under this view. */
    private fun View.mapView(): TextureMapView? = when (this) {
        is TextureMapView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).mapView() }
        else -> null
    }

    /** A tap on [facility]'s pin where the stand-in map draws it (a degree spans the same pixels both ways). */
    private fun TextureMapView.tapPin(facility: String) {
        val status = map.mapStatus
        val pin = mapModel.mapItems.value!!.values().first { it.uniqueId.startsWith(facility) }
        val degreesPerPixel = 360 / (256 * Math.pow(2.0, status.zoom.toDouble()))
        val x = (width / 2.0 + (pin.longitude - status.target.longitude) / degreesPerPixel).toFloat()
        // just above the pin's point, inside its icon (anchored at the bottom)
        val y = (height / 2.0 - (pin.latitude - status.target.latitude) / degreesPerPixel).toFloat() - 5f
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The facilities that the map shows as pins. */
    private fun pins() = mapModel.mapItems.value?.values()?.map { it.uniqueId.substringBefore(';') }?.sorted()

    @Test
    fun tab1ShowsTheCategorysFacilitiesAsPinsAndRowsATappedPinsCardAndAPickedCategoryNarrowsThem() {
        joinGraph()
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // Tab 1 as TabFragment adds it.
        val tab = GenericMapFragment.newInstance("FinderMap")
        screen.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        idleUntil { list.rows().size == 3 && pins()?.size == 3 }

        // The default category (All): its facilities are the map's pins, at their places, and the list's rows.
        assertEquals(listOf("explorers-club", "jungle-river", "mystic-manor"), pins())
        assertEquals(22.3125, mapModel.mapItems.value!!.values().single { it.uniqueId.startsWith("mystic-manor") }.latitude, 0.0)
        assertEquals(setOf("Mystic Manor", "Jungle River Cruise", "Explorers Club Restaurant"), list.rows().toSet())

        // A tap on a pin shows the facility's card on the map (a tap on a cluster of pins zooms in to them first).
        val map = tab.requireView().mapView()!!
        for (tap in 0 until 3) {
            if ("Mystic Manor" in map.texts()) break
            map.tapPin("mystic-manor")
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
        idleUntil { list.rows().size == 2 && pins()?.size == 2 }
        assertEquals(setOf("Mystic Manor", "Jungle River Cruise"), list.rows().toSet())
        assertEquals(listOf("jungle-river", "mystic-manor"), pins())
    }

    @Test
    fun aCuratedMapLinkOpensTheCuratedMapWithItsHeaderAndItems() {
        joinGraph()
        val links = finderModule.provideDeepLinkNavigationProvider(home.context, { error("not read by this link") }, resolver,
            Lazy { facilities }, CrashHelper(), home.checker, home.live, DefaultFacilityDetailsNavigationProvider(), null, null, null)
        val screen = links.open("hkdl://map/extended-categories?id=family-favourites", CuratedMapActivity::class.java)
        val map = screen.supportFragmentManager.fragments.filterIsInstance<GenericMapFragment>().single()
        val list = map.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        idleUntil { list.rows().size == 4 && pins()?.size == 2 }

        // The curated map's header, its count header, its group and its facilities, in the group's order.
        assertEquals(listOf("2 experiences", "Rides", "Jungle River Cruise", "Mystic Manor"), list.rows())
        assertEquals(listOf("jungle-river", "mystic-manor"), pins())
        val header = map.childFragmentManager.findFragmentByTag("header")!!.requireView()
        assertTrue(header.texts().toString(), header.texts().contains("Family Favourites"))
        // Header and items are in: the loading screen has given way to the map.
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility)
    }

    @Test
    fun theAudioToursLinkOpensAMapOfTheAudioTours() {
        joinGraph()
        val links = finderModule.provideDeepLinkNavigationProvider(home.context, { error("not read by this link") }, resolver,
            Lazy { facilities }, CrashHelper(), home.checker, home.live, DefaultFacilityDetailsNavigationProvider(), null, null, null)
        val screen = links.open("hkdl://map/audiotours", CuratedMapActivity::class.java)
        val map = screen.supportFragmentManager.fragments.filterIsInstance<GenericMapFragment>().single()
        // The content store's audio tours (AudioToursDataSource: the facilities of type audio-tour) are the map's pins.
        idleUntil { pins() != null }
        assertEquals(listOf("park-audio-tour"), pins())
        // Header and pins are in: the loading screen has given way to the map.
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility)
    }
}
