/*
 * Loads data in a chain: wait times first, then schedules, then facilities found by a facet id,
 * and exposes the results and loader and error flags as LiveData. Requests go through
 * FacilityUIManager. Schedule and facility results arrive on the sticky event bus, so resume must
 * register before they can be handled. A change in waitTimes triggers requestSchedules, and a
 * change in scheduleRequest triggers the facility lookup. The facility handler filters its results
 * against the latest wait-time event.
 */
package com.evtetec.wdpro.facilityui.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.facilityui.model.FinderItemSorter
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe

import javax.inject.Inject

class RenlaTixAvailabilityViewModel @Inject constructor(private val finderItemSorter: FinderItemSorter,
                                                        private val bus: StickyEventBus,
                                                        private val facilityManager: FacilityUIManager) : ViewModel() {

    companion object {
        /**
         * The schedules lookup asks for every FacilityDataType value.
         */
        private val RENLATIX_FACILITY_DATA_TYPES = Facility.FacilityDataType.values().toList()
    }
    private var renlaTixFacetId: String? = null
    /**
     * Keeps resume and pause idempotent, so the bus is never registered twice or unregistered
     * while not registered.
     */
    private var isRegistered = false

    private val renlaTixFacilityListRequest = MediatorLiveData<List<FinderItem>>()
    private val scheduleRequest = MediatorLiveData<SchedulesEvent>()
    private val waitTimes = MediatorLiveData<WaitTimesEvent>()
    private val displayLoader = MutableLiveData<Boolean>()
    private val displayError = MutableLiveData<Boolean>()


    init {
        // A mediator observes its sources only while it is active itself, so the chain moves
        // forward only while renlaTixFacilityListRequest is observed.
        scheduleRequest.addSource(waitTimes) {
            requestSchedules()
        }

        renlaTixFacilityListRequest.addSource(scheduleRequest) {
            requestRenlaTixAvailability()
        }
    }

    @Subscribe
    fun onRenlaTixFacilityQuery(event: FacilityUIManager.FacilityQueryEvent) {
        // On success, items are kept only if the current wait-time event marks them displayable,
        // and then they are sorted. A failure or a null payload gives null. If no wait-time event
        // exists yet, every item is filtered out.
        renlaTixFacilityListRequest.value = if (event.isSuccess) {
            event.payload?.filter {
                getWaitTimeEvent().value?.isRenlaTixDisplayable(it) == true
            }?.let { finderItemSorter.sort(it) }
        } else {
            null
        }
        // The error flag is raised both for a failed query and for a filtered list that comes out
        // empty.
        displayError.value = renlaTixFacilityListRequest.value.isNullOrEmpty()
        displayLoader.value = false
    }

    @Subscribe
    fun onScheduleEvent(event: SchedulesEvent) {
        scheduleRequest.value = event
    }

    fun resume() {
        if (!isRegistered) {
            bus.register(this)
            isRegistered = true
        }
    }

    fun pause() {
        if (isRegistered) {
            bus.unregister(this)
            isRegistered = false
        }
    }

    fun getRenlaTixFacilities(): MediatorLiveData<List<FinderItem>> {
        return renlaTixFacilityListRequest
    }

    fun getWaitTimeEvent(): MediatorLiveData<WaitTimesEvent> {
        return waitTimes
    }

    fun getScheduleEvent(): MediatorLiveData<SchedulesEvent> {
        return scheduleRequest
    }

    fun getDisplayListLoader(): MutableLiveData<Boolean> {
        return displayLoader
    }

    fun getDisplayListError(): MutableLiveData<Boolean> {
        return displayError
    }

    fun requestWaitTimes() {
        // The loader stays on through the schedules step and is cleared only when the facility
        // query returns.
        displayLoader.value = true
        waitTimes.addSource(facilityManager.lookupWaitTimes(), object : Observer<WaitTimesEvent> {
            override fun onChanged(t: WaitTimesEvent) {
                t?.also { waitTimes.value = it }
            }
        })
    }

    private fun requestSchedules() {
        displayLoader.value = true
        facilityManager.lookupSchedules(*RENLATIX_FACILITY_DATA_TYPES.toTypedArray())
    }

    private fun requestRenlaTixAvailability() {
        displayLoader.value = true
        // The facet id is set the first time and reused on later requests.
        if (renlaTixFacetId == null) {
            // Facet id used to look up facilities offering RenlaTix
            renlaTixFacetId = "17436946"
        }
        // The loader is cleared in onRenlaTixFacilityQuery.
        facilityManager.lookupFacilitiesWithFacetId(renlaTixFacetId!!)
    }
}
