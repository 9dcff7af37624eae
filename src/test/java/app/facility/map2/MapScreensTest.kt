package app.facility.map2

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.res.AdapterMapFactory
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.dashboard.res.ViewIds
import app.dashboard.store.CouchbaseFacilityRepository
import app.database.di.PreferenceChangeTracker
import app.di.AppModule_ProvideFacilityTypesFactory
import app.di.MapModule
import app.di2.AppModule
import app.di4.FinderModule
import app.di4.FinderModule_BindAudioToursDataSourceFactory
import app.di4.FinderModule_BindCuratedMapDataSourceFactory
import app.di4.FinderModule_ProvideAudioToursMapHeaderFactory
import app.di4.FinderModule_ProvideCuratedMapHeaderFactory
import app.di4.FinderModule_ProvideExtendedCategoriesRepositoryFactory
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
import app.map2.MapDataSource
import app.map2.MapDataSourceRouter
import app.map3.BaiduMapPresenter
import app.start.pins
import app.start.rows
import app.map3.MapFeatureStatus
import app.permissions.PermissionLauncherHelper
import app.permissions2.LocationPermissionHelper
import app.selection2.MapPinRenderer
import app.sync.Channel
import app.tracking.CrashHelper
import app.ui.list.MapItemAdapter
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
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import dagger.Lazy
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import facilityfinder.DefaultFacilityDetailsNavigationProvider
import kotlinx.coroutines.Dispatchers
import map.tiles.MapTileProviderFactory
import mapfeature.MapFeatureToggle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
 * The map screens that links open, as the app joins them: GenericMapFragment with the header, map and list fragments it
 * adds, injected with the graph's classes. FinderModule's header classes and map data sources ("CuratedMap":
 * CuratedMapDataSource, "AudioToursMap": AudioToursDataSource, over the app's proxied FacilityDataManager) fill the map and
 * the list from the content store's stand-in finder documents (stubs/data/syncgateway/finder: a curated map and its
 * facilities, an audio tour). The map is MapModule's Baidu map over its stand-in; the guest's device has no location fix.
 * Tab 1's map ("FinderMap") is checked through the started app (app.start.StartTest).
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
        val curatedMap = CuratedMapDataSource(context, waitTimes, schedules, listItems, pins, characters, "", travel,
            FinderModule_ProvideExtendedCategoriesRepositoryFactory.provideExtendedCategoriesRepository(finderModule, db.manager),
            service, bus, glue, home.checker, Dispatchers.IO, Dispatchers.Main)
        val sources = mapOf<String, Provider<MapDataSource>>(
            "CuratedMap" to Provider { FinderModule_BindCuratedMapDataSourceFactory.bindCuratedMapDataSource(finderModule, curatedMap) },
            "AudioToursMap" to Provider { FinderModule_BindAudioToursDataSourceFactory.bindAudioToursDataSource(finderModule,
                AudioToursDataSource(service, glue, Dispatchers.IO, context, pins)) })
        val headers = mapOf<String, Class<*>>("CuratedMap" to FinderModule_ProvideCuratedMapHeaderFactory.provideCuratedMapHeader(finderModule),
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

    @Test
    fun aCuratedMapLinkOpensTheCuratedMapWithItsHeaderAndItems() {
        joinGraph()
        val links = finderModule.provideDeepLinkNavigationProvider(home.context, { error("not read by this link") }, resolver,
            Lazy { facilities }, CrashHelper(), home.checker, home.live, DefaultFacilityDetailsNavigationProvider(), null, null, null)
        val screen = links.open("hkdl://map/extended-categories?id=family-favourites", CuratedMapActivity::class.java)
        val map = screen.supportFragmentManager.fragments.filterIsInstance<GenericMapFragment>().single()
        val list = map.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        idleUntil { list.rows().size == 4 && mapModel.pins()?.size == 2 }

        // The curated map's header, its count header, its group and its facilities, in the group's order.
        assertEquals(listOf("2 experiences", "Rides", "Jungle River Cruise", "Mystic Manor"), list.rows())
        assertEquals(listOf("jungle-river", "mystic-manor"), mapModel.pins())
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
        idleUntil { mapModel.pins() != null }
        assertEquals(listOf("park-audio-tour"), mapModel.pins())
        // Header and pins are in: the loading screen has given way to the map.
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility)
    }
}
