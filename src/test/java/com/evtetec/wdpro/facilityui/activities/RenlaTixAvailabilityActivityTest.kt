package com.evtetec.wdpro.facilityui.activities

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.res.ViewIds
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.FinderData
import app.facility.list.LocalizedFinderSorter
import app.facility.ui.FacilityAdapter
import app.facility.ui.FacilityViewHolder
import app.facility5.RenlaTixViewModel
import app.renlatix.RenlaTixAvailabilityFragment
import app.sync.Channel
import app.viewmodel2.ViewModelFactory2
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.squareup.otto.StickyEventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * The fast-pass availability list as renlatix/facilities_list opens it (FacilityUiModule's deep-link table):
 * RenlaTixAvailabilityActivity shows RenlaTixAvailabilityFragment over RenlaTixViewModel, whose FacilityDataService is
 * FinderModule's proxy of FacilityDataManager (answers posted on the app's bus): the park's wait times from the content
 * store's facility status, then the facilities with the fast-pass facet, of which the list shows those that offer
 * fast passes now, in name order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class RenlaTixAvailabilityActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    @Test
    fun theAvailabilityLinkListsTheFacilitiesWithFastPassesNow() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val finder = FinderData(db)
        for ((id, name) in listOf("jungle-river" to "Jungle River Cruise", "mystic-manor" to "Mystic Manor", "grizzly" to "Big Grizzly Mountain")) {
            val facility = "$id;entityType=Attraction;destination=hkdl"
            finder.save(Channel.ChannelName.FACILITIES, "attraction.$facility", mapOf("id" to facility, "name" to name, "type" to "Attraction",
                "renlaTix" to true, "facets" to listOf(mapOf("facetId" to "17436946", "group" to "renlaTix", "id" to "renlatix", "name" to "RenlaTix"))))
            // Jungle River Cruise has no fast passes left now.
            finder.save(Channel.ChannelName.FACILITY_STATUS, "attraction.$id", mapOf("id" to facility, "status" to "Operating",
                "waitMinutes" to 10, "renlaTixAvailable" to (id != "jungle-river")))
        }
        val home = finder.home
        val bus = StickyEventBus()
        val service = finder.proxiedOn(bus).second
        val factory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            RenlaTixViewModel::class.java to Provider { RenlaTixViewModel(LocalizedFinderSorter(home.context), bus, service) }))
        app.inject = {
            when (it) {
                is BaseActivity -> it.analyticsHelper = home.analytics
                is RenlaTixAvailabilityFragment -> {
                    home.injectBase(it)
                    it.viewModelFactory = factory
                    it.glueTextUtil = finder.glue
                    it.renlaTixAvailabilityListAdapter = FacilityAdapter(home.context, FacilityLocationRule(finder.properties),
                        FacilityStatusRule(emptyList()), home.mapConfiguration, home.live, finder.glue)
                }
            }
        }
        val screen = facilityUiLinks().open("hkdl://renlatix/facilities_list", RenlaTixAvailabilityActivity::class.java)

        val list = screen.findViewById<RecyclerView>(ViewIds.finderListView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val titles = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as FacilityViewHolder).title.text.toString() }
        assertEquals(listOf("Big Grizzly Mountain", "Mystic Manor"), titles)
    }
}
