package search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.ViewIds
import app.di4.FinderModule_ProvideInvocationCallableFactoryFactory
import app.di4.InvocationProxyFactory
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.FacilityDataService
import app.facility.FinderData
import app.facility.map2.FinderListFragment
import app.facility.ui.FacilityAdapter2
import app.facility.ui.FacilityViewHolder
import app.facility5.FacilityFinderViewModel2
import app.facility5.FinderFactory
import app.facility.map2.FacilityConfig
import app.sync.Channel
import app.viewmodel2.ViewModelFactory2
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.facility.model.FacilityEnvironment
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.facility.dto.SearchSuggestionData
import app.facility.data.SearchSuggestionSource
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.squareup.otto.StickyEventBus
import facility.SearchServiceFactory
import facilityfinder.DefaultFacilityDetailsNavigationProvider
import kotlinx.coroutines.Dispatchers
import locale.LocaleKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parkapi.ParkApiStandIn
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * The search tab (tab 3 of TabFragment) as the app joins it: SearchFragment over SearchScreenViewModel, whose
 * FacilityDataService is FinderModule's proxy of FacilityDataManager (its answers posted on the app's bus), asking the
 * search service (FacilitySearchClient, against the park API stand-in) and resolving the found ids to the content
 * store's facilities, shown in the tab's FinderListFragment.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    private val server = ParkApiStandIn.start(0)
    private val asked = mutableListOf<String?>()

    /** The main screen's part here: it carries out the navigations its tabs hand it. */
    class Host : FragmentActivity(), NavigationExecutor {
        override fun navigate(navigationId: String?, navigationEntry: NavigationEntry<*>) {}
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTypedQueryShowsTheFacilitiesTheSearchServiceFinds() {
        server.route("GET", "/mobileapi/v1/entities/search") { call ->
            asked.add(call.query["q"])
            ParkApiStandIn.Answer(200, """{"searchId":"s-1","results":[{"id":"mystic-manor;entityType=Attraction;destination=hkdl"},""" +
                """{"id":"gone;entityType=Attraction;destination=hkdl"},{"id":"jungle-river;entityType=Attraction;destination=hkdl"}]}""")
        }
        val environment = object : FacilityEnvironment {
            override fun getSearchServiceUrl() = server.baseUrl()
            override fun getSite() = "hkdl"
            override fun getServiceBaseUrl() = server.baseUrl()
        }
        val finder = FinderData(db, SearchServiceFactory.newInstance(HttpApiClient.DefaultClient(HttpTransport()), environment,
            LocaleKey("en", "HK"), guestAuthenticationManager(ApplicationProvider.getApplicationContext(), null)))
        for ((id, name) in listOf("jungle-river" to "Jungle River Cruise", "mystic-manor" to "Mystic Manor", "iron-man" to "Iron Man Experience")) {
            finder.save(Channel.ChannelName.FACILITIES, "attraction.$id;entityType=Attraction;destination=hkdl",
                mapOf("id" to "$id;entityType=Attraction;destination=hkdl", "name" to name, "type" to "Attraction"))
        }
        val home = finder.home
        // The app's bus, and FinderModule's proxy of the data manager that posts its answers on it.
        val bus = StickyEventBus()
        val proxies = ProxyFactory(FinderModule_ProvideInvocationCallableFactoryFactory.provideInvocationCallableFactory(home.finder, bus,
            InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=100,expireAfterWrite=5m"))), UIThreadEnforcer())
        val service: FacilityDataService = InvocationProxyFactory.provideInvocationProxy(home.finder, proxies, finder.data)
        val network = NetworkMonitor(home.context, bus, null)
        val search = SearchScreenViewModel(home.context, bus, FacilityConfig { null }, service, SearchSuggestionSource { SearchSuggestionData(emptyList(), "") },
            SearchAnalyticsTracker(home.analytics), network, emptyList(), home.checker, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val finderModel = FinderFactory.newInstance(home.context, bus, service, finder.properties, home.mapConfiguration, "",
            home.analytics, home.outside(map.view.TravelTimeProvider::class.java), network)
        val factory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            SearchScreenViewModel::class.java to Provider { search }, FacilityFinderViewModel2::class.java to Provider { finderModel }))

        val screen = Robolectric.buildActivity(Host::class.java)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = screen.setup().get()
        // What the graph injects into the tab and into the result list it adds.
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                if (f is SearchFragment) {
                    home.injectBase(f)
                    SearchViewInjector.injectGlueTextUtil(f, finder.glue)
                    SearchViewInjector.injectViewModelFactory(f, factory)
                } else if (f is FinderListFragment) {
                    home.injectBase(f)
                    f.viewModelFactory = factory
                    f.finderListAdapter = FacilityAdapter2(home.context, FacilityLocationRule(finder.properties),
                        FacilityStatusRule(emptyList()), home.mapConfiguration, home.live, finder.glue)
                    f.glueTextUtil = finder.glue
                    f.facilityDetailNavigationProvider = DefaultFacilityDetailsNavigationProvider()
                    f.searchScreenAnalytics = SearchAnalyticsTracker(home.analytics)
                }
            }
        }, true)
        val tab = SearchFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val field = tab.requireView().findViewById<EditText>(ViewIds.txt_searchbox)
        field.setText("  jungle ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = tab.childFragmentManager.findFragmentById(ViewIds.listContainer) as FinderListFragment
        val list = results.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(listOf("jungle"), asked)
        assertEquals(false, results.isHidden)
        val titles = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as FacilityViewHolder).title.text.toString() }
        // In the service's order; an id that the content store does not hold is dropped.
        assertEquals(listOf("Mystic Manor", "Jungle River Cruise"), titles)
    }
}
