/*
 * Publishes a map from facility id to a pair of wait-time text and status text for a requested set
 * of facilities. refreshFacilities loads those facilities and a live wait-time list. It publishes
 * once without wait times, then publishes again whenever that list changes. Only the listener from
 * the latest refresh stays attached; waitTimes and waitTimesListener carry it from one refresh to
 * the next.
 */
package com.evtetec.wdpro.park.hubcampaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.facet.status.FacilityStatusRule
import app.facility.FacilityTypeResolver
import app.facility.data.FacilityRepository
import app.facility.data.ScheduleSource
import app.facility.data.WaitTimeSource
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItemWrapper
import app.facility.pairWithTypes
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handle Getting the Status + Wait time for generic facilities.
 */
@Singleton
class HubCampaignFacilityManager @Inject constructor(private val facilityStatusRule: FacilityStatusRule,
                                                     private val facilityTypeContainer: FacilityTypeResolver,
                                                     private val facilityRepository: FacilityRepository,
                                                     private val facilityStatusRepository: WaitTimeSource,
                                                     private val schedulesRepository: ScheduleSource,
                                                     private val time: DateUtils) {

    /**
     * Backing store for the published map, written with postValue so updates may come from any
     * thread.
     */
    private val facilityStatusAndWaitTime = MutableLiveData<Map<String, Pair<String, String>>>()

    /**
     * The wait-time list and listener from the latest refresh are kept so the listener can be
     * detached from that same list on the next refresh.
     */
    private var waitTimes: ObservableList<WaitTimeInfo>? = null
    private var waitTimesListener: ResultCallback<ObservableList<WaitTimeInfo>>? = null

    val facilityStatusAndWaitTimeLiveData: LiveData<Map<String, Pair<String, String>>>
        get() = facilityStatusAndWaitTime

    /**
     * Builds a fresh map for the given attractions only, so a published map never holds ids from
     * an earlier refresh. With a null index, wait-time text stays empty, while status still comes
     * from getStatusSubtext together with the facility's schedules.
     */
    private fun publishStatuses(waitTimesEvent: WaitTimeIndex?, attractions: List<FacilityItemWrapper>) {
        val attractionWaitTimeStatus = mutableMapOf<String, Pair<String, String>>()
        attractions.forEach { attraction ->
            val waitTimeText = if (waitTimesEvent != null && facilityStatusRule.hasWaitTimes(attraction, waitTimesEvent)) {
                waitTimesEvent.getWaitTimeText(attraction)
            } else ""

            val schedulesEvent = ScheduleIndex(schedulesRepository.getSchedulesById((attraction.id)))
            val status = facilityStatusRule.getStatusSubtext(attraction,
                    waitTimesEvent,
                    schedulesEvent).toString()

            attractionWaitTimeStatus[attraction.id] = Pair(waitTimeText, status)
        }

        // An empty attraction list publishes nothing, so observers keep the last map instead of
        // receiving an empty one.
        if (attractionWaitTimeStatus.isNotEmpty()) {
            facilityStatusAndWaitTime.postValue(attractionWaitTimeStatus)
        }
    }

    /**
     * Get Facility status and wait time for the given items.
     *
     * @param facilityIds facilities for which to get statuses and wait times.
     */
    fun refreshFacilities(vararg facilityIds: String) {
        // If this returns null, no listener is attached, and only the initial publish without wait
        // times takes place.
        val attractionsWaitTimes = facilityStatusRepository.getWaitTimes(*facilityIds)

        val attractionsAndTypes = facilityRepository.getFacilitiesByCategoryIds(facilityIds.toList())
                .pairWithTypes(facilityTypeContainer)

        // The previous refresh's listener is removed, so only the latest facilities are published.
        waitTimesListener?.let { waitTimes?.removeChangeListener(it) }
        val listener = ResultCallback<ObservableList<WaitTimeInfo>> { updatedWaitTimes ->
            publishStatuses(WaitTimeIndex(updatedWaitTimes, time), attractionsAndTypes)
        }
        attractionsWaitTimes?.addChangeListener(listener)
        waitTimes = attractionsWaitTimes
        waitTimesListener = listener
        // Publishes right away with no wait-time index, so statuses appear before the first
        // wait-time change arrives.
        publishStatuses(null, attractionsAndTypes)


    }

}
