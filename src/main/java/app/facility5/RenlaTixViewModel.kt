/*
 * Drives a chained load for a filtered facility list over an event bus. loadWaitTimes fills
 * waitTimes from cached categories, and each wait-time change requests every facility type. Each
 * schedule event from the bus updates scheduleRequest, which starts a term search. The search
 * result is filtered by the current wait times, sorted, and published along with loader and error
 * flags. Bus events arrive only between resume and pause.
 */
package app.facility5

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.facility.model.Facility
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.facility.list.FacilitySorter
import javax.inject.Inject
import app.facility.FacilityDataService

/**
 * View model responsible for the fast pass list view.
 */
class RenlaTixViewModel @Inject constructor(private val finderItemSorter: FacilitySorter, private val bus: Bus, private val facilityManager: FacilityDataService) : ViewModel() {

    val renlaTixFacilityListRequest = MediatorLiveData<List<FacilityItem>?>()
    private var renlaTixFacetId: String? = null
    private var isRegistered: Boolean = false
    val scheduleRequest = MediatorLiveData<ScheduleIndex>()
    val waitTimes = MediatorLiveData<WaitTimeIndex?>()
    val displayLoader = MutableLiveData<Boolean>()
    val displayError = MutableLiveData<Boolean>()

    init {
        // Each wait-time emission starts loading every facility data type.
        scheduleRequest.addSource(waitTimes) { requestAllFacilityTypes() }
        // Each schedule emission triggers a new facet search.
        renlaTixFacilityListRequest.addSource(scheduleRequest) { requestRenlaTixFacilities() }
    }

    private fun requestRenlaTixFacilities() {
        displayLoader.value = true
        if (renlaTixFacetId == null) {
            // Falls back to a fixed facet id the first time; later calls reuse the stored id.
            renlaTixFacetId = "17436946"
        }
        facilityManager.searchByTerms(renlaTixFacetId!!)
    }

    private fun requestAllFacilityTypes() {
        displayLoader.value = true
        facilityManager.loadFacilityTypes(*(RENLATIX_FACILITY_DATA_TYPES.toTypedArray()))
    }

    @Subscribe
    fun onRenlaTixFacilityQuery(facilitySearchEvent: FacilityDataService.FacilitySearchEvent) {
        // Stays null on a failed search, which publishes a null list and turns the error flag on.
        var finderItems: List<FacilityItem>? = null
        if (facilitySearchEvent.isSuccess) {
            val results = facilitySearchEvent.payload as List<FacilityItem>?
            results?.let {
                val fastPestFacilityQuery = ArrayList<FacilityItem>()
                for (finderItem in results) {
                    // Keeps an item only when the current wait-time index reports availability;
                    // with no wait times yet, every item is dropped.
                    if (waitTimes.value?.hasRenlaTixAvailable(finderItem) == true) {
                        fastPestFacilityQuery.add(finderItem)
                    }
                }
                finderItems = fastPestFacilityQuery
            }
            // Runs on the filtered list, or on null when the payload was null.
            finderItems = finderItemSorter?.sort(finderItems)
        }
        renlaTixFacilityListRequest.value = finderItems
        // The error shows for null or empty results, e.g. a successful search in which no item
        // passes the filter.
        displayError.value = renlaTixFacilityListRequest.value.isNullOrEmpty()
        displayLoader.value = false

    }

    @Subscribe
    fun onScheduleEvent(scheduleIndex: ScheduleIndex) {
        scheduleRequest.value = scheduleIndex
    }

    fun pause() {
        if (isRegistered) {
            bus.unregister(this)
            isRegistered = false
        }
    }

    /**
     * Guarded by isRegistered so repeated resume or pause calls never register or unregister
     * twice.
     */
    fun resume() {
        if (!isRegistered) {
            bus.register(this)
            isRegistered = true
        }
    }

    fun loadWaitTimes() {
        displayLoader.value = true
        // Null emissions from the cache are ignored, so waitTimes keeps its last value.
        waitTimes.addSource(facilityManager.cachedCategories) {
            if (it != null) {
                waitTimes.value = it
            }
        }
    }

    companion object {
        private val RENLATIX_FACILITY_DATA_TYPES = Facility.FacilityDataType.values().toList()
    }
}
