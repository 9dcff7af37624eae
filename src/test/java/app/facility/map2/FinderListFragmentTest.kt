/*
 * Saves a category list, one category and three facility documents into a replicated test database
 * through FinderData. It then builds the finder list fragment by hand with the view model,
 * adapter, glue text and detail navigation the app would inject. The fragment is added to a host
 * activity, and the test checks the rows and the navigation a tap produces. The other two tests
 * call getFinderResults on the data manager directly for a wait-times category. Data arrives off
 * the main thread, so the first test polls the adapter while draining the main looper before
 * laying out the list.
 */
package app.facility.map2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.FinderData
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.ui.FacilityAdapter2
import app.facility.ui.FacilityViewHolder
import app.facility5.FacilityFinderViewModel2
import app.facility5.FinderFactory
import app.sync.Channel
import app.viewmodel2.ViewModelFactory2
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.squareup.otto.Bus
import facilityfinder.DefaultFacilityDetailsNavigationProvider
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
 * The finder's list (FinderHomeFragment's FinderListFragment over FacilityFinderViewModel2) as the
 * app joins it: the view model as FinderFactory makes it over FinderModule's proxied
 * FacilityDataManager, which reads the content store's category list, the default category's
 * facilities and their documents, drawn by FacilityAdapter2 in the list sheet (fragment_map_list,
 * cell_finder_list); a tap on a row opens its detail screen through the app's detail navigation.
 */
@RunWith(RobolectricTestRunner::class)
class FinderListFragmentTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    /** The main screen's part here: it carries out the navigations its tabs hand it. */
    class Host : FragmentActivity(), NavigationExecutor {
        // Records each navigation instead of carrying it out, so the test can inspect the entry a
        // tap produces.
        val navigated = mutableListOf<NavigationEntry<*>>()
        override fun navigate(navigationId: String?, navigationEntry: NavigationEntry<*>) {
            navigated.add(navigationEntry)
        }
    }

    @Test
    fun theDefaultCategorysFacilitiesAreListedInTheCategorysOrderAndARowOpensItsDetail() {
        val finder = FinderData(db)
        // Attractions is marked isDefault, so it is the listed category even though Dining comes
        // first.
        finder.save(Channel.ChannelName.CATEGORY_LIST, "category-list", mapOf("categories" to listOf(
            mapOf("id" to "dining", "name" to "Dining"),
            mapOf("id" to "attractions", "name" to "Attractions", "isDefault" to true))))
        // listFacilities puts Mystic Manor before Jungle River Cruise and leaves Iron Man out. The
        // rows follow this order, not the order the documents are saved in.
        finder.save(Channel.ChannelName.CATEGORIES, "attractions", mapOf("id" to "attractions", "entityTypes" to listOf("Attraction"),
            "listFacilities" to listOf("mystic-manor;entityType=Attraction;destination=hkdl", "jungle-river;entityType=Attraction;destination=hkdl")))
        for ((id, name) in listOf("jungle-river" to "Jungle River Cruise", "mystic-manor" to "Mystic Manor", "iron-man" to "Iron Man Experience")) {
            // Each document is saved as attraction.<id>, while the id inside it matches the ids
            // the category lists.
            finder.save(Channel.ChannelName.FACILITIES, "attraction.$id;entityType=Attraction;destination=hkdl",
                mapOf("id" to "$id;entityType=Attraction;destination=hkdl", "name" to name, "type" to "Attraction"))
        }

        val home = finder.home
        // The model reads through the proxied service from FinderData, the same route the screens
        // take.
        val model = FinderFactory.newInstance(home.context, Bus(), finder.service, finder.properties, home.mapConfiguration, "",
            home.analytics, home.outside(map.view.TravelTimeProvider::class.java), NetworkMonitor(home.context, null, null))
        // The fields the app would inject are set before the fragment is attached; the factory
        // always hands back the one model above, so the test and the fragment share it.
        val fragment = FinderListFragment.newInstance(FacilityFinderViewModel2::class.java).apply {
            home.injectBase(this)
            viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(FacilityFinderViewModel2::class.java to Provider { model }))
            finderListAdapter = FacilityAdapter2(home.context, FacilityLocationRule(finder.properties), FacilityStatusRule(emptyList()),
                home.mapConfiguration, home.live, finder.glue)
            glueTextUtil = finder.glue
            facilityDetailNavigationProvider = DefaultFacilityDetailsNavigationProvider()
        }

        val screen = Robolectric.buildActivity(Host::class.java)
        // Set before setup creates the activity, so the list's views inflate under a
        // MaterialComponents theme.
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = screen.setup().get()
        // commitNow attaches the fragment at once, so its view exists for the lines that follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list's parent, FinderHomeFragment, starts the shared view model when it resumes.
        model.registerBus()
        val list = fragment.requireView().requireViewById<RecyclerView>(app.dashboard.res.ViewIds.mapListView)
        // Polls for about 5 seconds (100 rounds of 50 ms), draining the main looper each round so
        // posted results reach the adapter, and stops at the first non-empty count.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        // Without a measure and layout the RecyclerView creates no child views, and childCount
        // would be 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Only rows laid out within 1080 by 1920 are read, and each row's title comes from its
        // FacilityViewHolder.
        val titles = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as FacilityViewHolder).title.text.toString() }
        assertEquals(listOf("Mystic Manor", "Jungle River Cruise"), titles)

        // A tap on a row opens the facility's detail screen (FinderDetailsActivity shows FacilityDetailFragment).
        val row = list.getChildAt(1)
        // A down and an up 50 ms apart at the centre of the second row, Jungle River Cruise, make
        // a tap.
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.x + row.width / 2f, row.y + row.height / 2f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.x + row.width / 2f, row.y + row.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tap led to no navigation or to more than one.
        val detail = (host.navigated.single() as IntentNavigationEntry).target
        assertEquals(FinderDetailsActivity::class.java.name, detail.component!!.className)
        // The facility travels in the intent as a Serializable extra under FACILITY_PARAM.
        assertEquals("Jungle River Cruise", (detail.getSerializableExtra(FinderDetailsActivity.FACILITY_PARAM) as FacilityItem).name)
    }

    @Test
    fun aWaitTimesCategoryWithoutEntityTypesGivesItsResults() {
        val finder = FinderData(db)
        // This category document has an id but no entityTypes.
        finder.save(Channel.ChannelName.CATEGORIES, "wait-times", mapOf("id" to "wait-times"))
        val waitTimes = CategoryListItem.Builder().id("wait-times").name("Wait Times")
            .clientPopulated(CategoryListItem.ClientPopulated.WAIT_TIMES).build()

        // get() blocks until the results are ready; with no entity types both the list and its
        // data types come back empty.
        val results = finder.data.getFinderResults(waitTimes, FacilityFilter.FacilityFilterBuilder().build()).get()
        assertEquals(emptyList<FacilityItem>(), results.getFacilitiesForList())
        assertEquals(emptyList<Any>(), results.getFacilityDataTypes())
    }

    @Test
    fun aWaitTimesCategoryWithNoFilterListsWhatAnEmptyFilterLists() {
        val finder = FinderData(db)
        // Unlike the previous test, this category names Attraction as its entity type.
        finder.save(Channel.ChannelName.CATEGORIES, "wait-times", mapOf("id" to "wait-times", "entityTypes" to listOf("Attraction")))
        val waitTimes = CategoryListItem.Builder().id("wait-times").name("Wait Times")
            .clientPopulated(CategoryListItem.ClientPopulated.WAIT_TIMES).build()

        // No filter at all lists what an empty filter lists.
        val unfiltered = finder.data.getFinderResults(waitTimes, FacilityFilter.FacilityFilterBuilder().build()).get()
        // A null filter and an empty built filter must list the same facilities.
        assertEquals(unfiltered.getFacilitiesForList(), finder.data.getFinderResults(waitTimes, null).get().getFacilitiesForList())
    }
}
