package app.facility.map2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import app.di4.FinderModule_BindFinderMapDataSourceFactory
import app.di4.FinderModule_ProvideFinderMapHeaderFactory
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.FacilityTypeResolver
import app.facility.FinderData
import app.facility.di.CharacterFinderItemMapper
import app.facility.di.CharacterFinderListFactory
import app.facility.di.FinderListItemMapper
import app.facility5.BeldeLinViewModel
import app.facility5.MapViewModel
import app.infowindow.BaseLocationFragmentMembersInjector
import app.infowindow.BaseMapFragmentMembersInjector
import app.map2.FacilityFlowProvider
import app.map2.FinderMapDataSource
import app.map2.MapDataSourceRouter
import app.map3.BaiduMapPresenter
import app.map3.MapFeatureStatus
import app.permissions.PermissionLauncherHelper
import app.permissions2.LocationPermissionHelper
import app.selection2.MapPinRenderer
import app.sync.Channel
import app.tracking.CrashHelper
import app.ui.list.MapItemAdapter
import app.ui.list.MapListHeaderDelegate
import app.ui.list.MapListSectionHeaderDelegate
import app.ui.list.MapItemAdapter.MapItemViewHolder
import app.viewmodel2.ViewModelFactory2
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.activities.idleUntil
import com.evtetec.wdpro.facilityui.activities.proxiedOn
import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import facility.fetchers.CharactersFetcher
import facility.fetchers.FacilityFetcher
import facility.fetchers.FinderCategoryFetcher
import facility.fetchers.FinderFiltersFetcher
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import facilityfinder.DefaultFacilityDetailsNavigationProvider
import kotlinx.coroutines.Dispatchers
import map.tiles.MapTileProviderFactory
import mapfeature.MapFeatureToggle
import org.junit.Assert.assertEquals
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
class FinderMapTestApplication : SignInTestApplication(), ComponentFactory {
    var mapConfiguration: Any? = null

    override fun getFacilityUiComponent() = Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader,
        arrayOf(FacilityUiComponent::class.java)) { _, method, _ -> if (method.name == "getMapConfiguration") mapConfiguration else null
    } as FacilityUiComponent
}

/**
 * Tab 1 of the main screen: the finder map that TabFragment shows at position 1 (GenericMapFragment "FinderMap"), with
 * the header, map and list fragments it adds and the collaborators the graph injects into them. FinderModule's header
 * class and data source for "FinderMap" (FinderMapDataSource over the app's proxied FacilityDataManager) fill the map
 * and list from the content store's stand-in finder documents (stubs/data/syncgateway/finder: the category list, the
 * categories and their facilities).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FinderMapTestApplication::class)
class FinderMapTabTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    /** The main screen's part here: it hands the graph's injections to the tab's fragments. */
    class Host : FragmentActivity(), HasAndroidInjector {
        lateinit var injector: AndroidInjector<Any>
        override fun androidInjector() = injector
    }

    @Test
    fun theFinderMapShowsTheContentStoresFacilitiesAndAPickedCategoryNarrowsTheList() {
        val finder = FinderData(db)
        val home = finder.home
        val context = home.context
        val glue = finder.glue
        val bus = StickyEventBus()
        val service = finder.proxiedOn(bus).second
        val manager = db.manager
        val resolver = FacilityTypeResolver(AppModule_ProvideFacilityTypesFactory.provideFacilityTypes(app.di.AppModule(
            context as android.app.Application, Locale.US)), Optional.absent())
        val statusRule = FacilityStatusRule(emptyList())
        val locationRule = FacilityLocationRule(finder.properties)
        val navigation = DefaultFacilityDetailsNavigationProvider()
        val source = FinderMapDataSource(context, FinderCategoryFetcher(service, Dispatchers.IO), FinderFiltersFetcher(service, Dispatchers.IO),
            FacilityFetcher(service, bus, Dispatchers.IO), CharactersFetcher(service, finder.properties, Dispatchers.IO),
            WaitTimesFetcher(service, Dispatchers.IO), SchedulesFetcher(service, bus),
            CharacterFinderItemMapper(statusRule, locationRule, context, navigation, glue, home.live, home.mapConfiguration),
            FinderListItemMapper(context, locationRule, home.mapConfiguration, statusRule, home.live, glue, navigation),
            CharacterFinderListFactory(locationRule, emptyList(), context, navigation), "", home.outside(map.view.TravelTimeProvider::class.java),
            Dispatchers.IO, Dispatchers.Main,
            FacilityFlowProvider(CouchbaseFacilityRepository(manager, manager.getChannel(Channel.ChannelName.FACILITIES),
                manager.getChannel(Channel.ChannelName.CATEGORY_FILTERS)), resolver,
                CategoryRepository(manager, manager.getChannel(Channel.ChannelName.CATEGORIES), manager.getChannel(Channel.ChannelName.CATEGORY_LIST)),
                Dispatchers.IO))
        // The graph's part: FinderModule's header and data source for "FinderMap", the map screens' view models.
        val finderModule = FinderModule()
        val headers = mapOf<String, Class<*>>("FinderMap" to FinderModule_ProvideFinderMapHeaderFactory.provideFinderMapHeader(finderModule))
        val mapModel = MapViewModel(MapDataSourceRouter(mapOf("FinderMap" to Provider {
            FinderModule_BindFinderMapDataSourceFactory.bindFinderMapDataSource(finderModule, source) })),
            home.analytics, CrashHelper(), NetworkMonitor(context, null, null), PreferenceChangeTracker(context), home.live)
        val filterModel = BeldeLinViewModel(context, home.analytics, service, app.facility.FacetCatalog(context, glue))
        val models = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            MapViewModel::class.java to Provider { mapModel }, BeldeLinViewModel::class.java to Provider { filterModel }))
        val rows = AdapterMapFactory()
        fun rowAdapters() = rows.toAdapterRegistry(mapOf(1 to rows.provideMapItemDelegate(MapItemAdapter(glue)),
            2 to rows.provideHeaderDelegate(MapListHeaderDelegate()), 3 to rows.provideSectionHeaderDelegate(MapListSectionHeaderDelegate())))
        // The map: MapModule's Baidu map (the map feature on) over the stand-in map view.
        val toggle = home.outside(MapFeatureToggle::class.java) { if (it == "isEnabled") true else null }
        val maps = MapModule()
        val presenter = BaiduMapPresenter(home.mapConfiguration, MapTileProviderFactory.newInstance(home.mapConfiguration), home.analytics,
            context, home.live, MapPinRenderer(context))
        // The guest's device: no location fix, away from the park.
        val location = home.outside(LocationMonitor::class.java) { if (it == "isWithinBounds") false else null }
        val permissions = LocationPermissionHelper()
        val prompts = AppModule()
        val onboarding = prompts.provideOnboardingLocationSettings(permissions, home.analytics)

        ApplicationProvider.getApplicationContext<FinderMapTestApplication>().mapConfiguration = home.mapConfiguration
        val screen = Robolectric.buildActivity(Host::class.java)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        screen.get().injector = AndroidInjector { fragment ->
            if (fragment is BaseFragment) home.injectBase(fragment)
            when (fragment) {
                is GenericMapFragment -> {
                    fragment.headerProvider = headers
                    fragment.viewModelFactory = models
                    fragment.glueTextUtil = glue
                }
                is FinderHeaderFragment -> {
                    fragment.glueTextUtil = glue
                    fragment.viewModelFactory = models
                }
                is MapListFragment -> {
                    fragment.viewModelFactory = models
                    fragment.mapListAdapter = rowAdapters()
                    fragment.glueTextUtil = glue
                }
                is FacilityMapFragment3 -> {
                    fragment.infoWindowAdapter = rowAdapters()
                    fragment.liveConfigurations = home.live
                    fragment.locationMonitor = location
                    fragment.viewModelFactory = models
                    BaseMapFragmentMembersInjector.injectMapProviderDelegate(fragment, maps.provideGenericDisneyMapProvider(
                        app.dashboard3.AppConfig(context, home.parkConfig), Provider { presenter }, { error("no location fix") },
                        { error("the map is on") }, MapFeatureStatus(toggle)))
                    BaseMapFragmentMembersInjector.injectMapPermissionLifecycleObserverFactory(fragment,
                        maps.provideMapController(toggle, MapFeatureStatus(toggle), context))
                    BaseLocationFragmentMembersInjector.injectFacilityConfig(fragment, home.mapConfiguration)
                    BaseLocationFragmentMembersInjector.injectLocationMonitor(fragment, location)
                    BaseLocationFragmentMembersInjector.injectLocationSettings(fragment, onboarding)
                    BaseLocationFragmentMembersInjector.injectPermissionsUtil(fragment, permissions)
                    BaseLocationFragmentMembersInjector.injectLauncherRegistration(fragment, PermissionLauncherHelper(onboarding,
                        prompts.providePermissionsManager(context, permissions, home.analytics),
                        prompts.provideLocationServices(context, permissions, home.analytics)))
                }
            }
        }
        val host = screen.setup().get()
        // Tab 1 as TabFragment adds it.
        val tab = GenericMapFragment.newInstance("FinderMap")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        fun names(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 3000)
            return (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? MapItemViewHolder)?.listItem?.name }
        }
        fun pins() = mapModel.mapItems.value?.values()?.map { it.uniqueId }?.sorted()
        idleUntil { names().size == 3 && pins()?.size == 3 }

        // The default category (All): its facilities are the map's pins, at their places, and the list's rows.
        assertEquals(listOf("explorers-club;entityType=restaurant;destination=hkdl", "jungle-river;entityType=Attraction;destination=hkdl",
            "mystic-manor;entityType=Attraction;destination=hkdl"), pins())
        assertEquals(22.3125, mapModel.mapItems.value!!.values().single { it.uniqueId.startsWith("mystic-manor") }.latitude, 0.0)
        assertEquals(setOf("Mystic Manor", "Jungle River Cruise", "Explorers Club Restaurant"), names().toSet())

        // A category picked in the header's category row: the list and the pins hold its facilities only.
        val header = tab.childFragmentManager.findFragmentByTag("header")!!.requireView()
        val selector = header.findViewById<CategoryAndFiltersSelectorView>(ViewIds.categoryAndFiltersSelectorView)
        val categories = selector.findViewById<RecyclerView>(ViewIds.rv_category_selector)
        categories.measure(0, 0)
        categories.layout(0, 0, 1080, 200)
        assertEquals(2, categories.childCount)
        categories.getChildAt(1).performClick()
        idleUntil { names().size == 2 && pins()?.size == 2 }
        assertEquals(setOf("Mystic Manor", "Jungle River Cruise"), names().toSet())
        assertEquals(2, pins()!!.size)
    }
}
