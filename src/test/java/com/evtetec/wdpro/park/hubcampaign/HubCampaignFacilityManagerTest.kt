/*
 * Tests that the facility manager publishes, through its LiveData, a map from facility id to a
 * (status text, status subtext) pair. The map is published when a refresh loads the facilities,
 * and again each time the wait-time list's change listeners fire. A later refresh must replace an
 * earlier one. The repository, wait-time and schedule sources are reflective proxies that answer
 * by method name. WaitTimes records its listeners so the test can fire them by hand. The main
 * looper is idled before each assertion so that queued main-thread work has run.
 */
package com.evtetec.wdpro.park.hubcampaign

import android.os.Looper
import app.facet.status.FacilityStatusRule
import app.facet.status.FacilityStatusStrategy
import app.facility.FacilityTypeResolver
import app.facility.data.FacilityRepository
import app.facility.data.ScheduleSource
import app.facility.data.WaitTimeSource
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.facility2.FacilityType
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.google.common.base.Optional
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hub's facility cards read each facility's (wait time, status) pair: it is published at once
 * without wait times, and again whenever the facilities' wait times change.
 */
@RunWith(RobolectricTestRunner::class)
class HubCampaignFacilityManagerTest {

    /** Wait times whose change listeners the test calls, as the content store does on a change. */
    private class WaitTimes : ObservableArrayList<WaitTimeInfo>() {
        /**
         * Kept visible so the test can call every registered callback itself, as a store change
         * would.
         */
        val listeners = mutableListOf<ResultCallback<ObservableList<WaitTimeInfo>>>()
        /**
         * Records the listener without calling the superclass, so only the test ever fires a
         * change.
         */
        override fun addChangeListener(listener: ResultCallback<ObservableList<WaitTimeInfo>>) {
            listeners.add(listener)
        }

        /**
         * Mirrors add, so a listener the manager unregisters is no longer reached by the test's
         * forEach.
         */
        override fun removeChangeListener(listener: ResultCallback<ObservableList<WaitTimeInfo>>) {
            listeners.remove(listener)
        }
    }

    /**
     * Builds a JDK dynamic proxy for interface T. Every call goes to answer with the method's name
     * and its argument array, which the Proxy API passes as null for no-argument methods. A T that
     * is not an interface makes newProxyInstance throw.
     */
    private inline fun <reified T> source(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * The first publication comes before any wait-time change, so the rule sees no wait times. The
     * second comes after the listeners fire.
     */
    @Test
    fun statusesArePublishedAtOnceAndAgainWhenWaitTimesChange() {
        val waitTimes = WaitTimes()
        // The only facility the repository returns, with id ride1, matching the id given to
        // refreshFacilities.
        val ride = Facility.Builder().id("ride1").type(Facility.FacilityDataType.ATTRACTIONS).build()
        // Applies to every item and returns empty text and detail. Its subtext tells whether a
        // WaitTimeIndex was passed in, so the published pair shows whether wait times reached the
        // rule.
        val status = object : FacilityStatusStrategy {
            override fun getStatusText(item: FacilityItem, facets: List<com.evtetec.wdpro.facility.model.FacilityFacet>,
                                       waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = ""
            override fun getStatusDetail(item: FacilityItem, facets: List<com.evtetec.wdpro.facility.model.FacilityFacet>,
                                         waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = ""
            override fun appliesTo(item: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = true
            override fun getStatusSubtext(item: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) =
                if (waitTimes == null) "Waiting for wait times" else "Operating"
        }
        // The repository proxy asserts the method name, and the other two proxies throw
        // UnsupportedOperationException on any unexpected method. Any call the test does not plan
        // for therefore fails it.
        val manager = HubCampaignFacilityManager(
            FacilityStatusRule(listOf(status)),
            FacilityTypeResolver(FacilityType.values().toList(), Optional.absent()),
            source<FacilityRepository> { name, args ->
                assertEquals("getFacilitiesByCategoryIds", name)
                // The refresh's single id string arrives as a one-element list in the first
                // argument.
                assertEquals(listOf("ride1"), args!![0])
                listOf(ride)
            },
            source<WaitTimeSource> { name, _ -> if (name == "getWaitTimes") waitTimes else throw UnsupportedOperationException(name) },
            source<ScheduleSource> { name, _ -> if (name == "getSchedulesById") emptyList<Any>() else throw UnsupportedOperationException(name) },
            DateUtils()
        )
        // Every map the LiveData emits is kept in order, so the first assertion can require
        // exactly one publication.
        val published = mutableListOf<Map<String, Pair<String, String>>>()
        manager.facilityStatusAndWaitTimeLiveData.observeForever { published.add(it) }

        manager.refreshFacilities("ride1")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one map so far, whose subtext "Waiting for wait times" shows the rule was given
        // a null wait-time index.
        assertEquals(listOf(mapOf("ride1" to ("" to "Waiting for wait times"))), published)

        // toList copies the listeners first, so a listener that unregisters while being called
        // cannot disturb the iteration. Each listener gets the same list as its result.
        waitTimes.listeners.toList().forEach { it.onResult(waitTimes) }
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest map is checked. After the change the subtext is "Operating", so a
        // wait-time index now reached the rule.
        assertEquals(mapOf("ride1" to ("" to "Operating")), published.last())
    }

    /**
     * Two refreshes run back to back, then the first refresh's wait-time list reports a change.
     */
    @Test
    fun aNewRefreshStopsTheEarlierFacilitiesFromBeingPublished() {
        val earlier = WaitTimes()
        // The wait-time source hands these out in call order through removeAt(0): the first
        // refresh gets earlier, the second gets the other list. A third call would throw
        // IndexOutOfBoundsException.
        val lists = mutableListOf(earlier, WaitTimes())
        // No status strategies are given, so only the published keys are asserted, not the pairs.
        val manager = HubCampaignFacilityManager(FacilityStatusRule(emptyList()),
            FacilityTypeResolver(FacilityType.values().toList(), Optional.absent()),
            source<FacilityRepository> { _, args -> (args!![0] as List<*>).map { Facility.Builder().id(it as String).type(Facility.FacilityDataType.ATTRACTIONS).build() } },
            source<WaitTimeSource> { _, _ -> lists.removeAt(0) },
            source<ScheduleSource> { _, _ -> emptyList<Any>() },
            DateUtils())
        val published = mutableListOf<Map<String, Pair<String, String>>>()
        manager.facilityStatusAndWaitTimeLiveData.observeForever { published.add(it) }

        manager.refreshFacilities("ride1")
        manager.refreshFacilities("ride2")
        // the first refresh's wait times change after the hub has moved on to other facilities
        earlier.listeners.toList().forEach { it.onResult(earlier) }
        shadowOf(Looper.getMainLooper()).idle()
        // The last published map holds only ride2, so the change on the first refresh's list did
        // not bring ride1 back.
        assertEquals(setOf("ride2"), published.last().keys)
    }
}
