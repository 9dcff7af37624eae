/*
 * Turns requests to the facility data service into LiveData that callers can observe. Three of the
 * fetch methods share one pattern: create a bus-backed listener, call the service, then re-emit
 * the listener's events. Success events pass their payload through, and failed ones become null.
 * Wait times are the exception: the service returns a LiveData of its own, which is fetched on the
 * injected IO dispatcher and throttled. saveFilters only forwards to the service and returns
 * nothing.
 */
package facility.fetchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.facility.FacilityDataService
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.melnetix.MelneTixModel
import app.glue.GeoBounds
import app.livedata.asThrottled
import app.map4.FacilitiesListLiveData
import app.map4.FacilityInformationLiveData
import app.map4.FindFacilityByIdLiveData
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.squareup.otto.Bus
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class FacilityFetcher @Inject constructor(
    private val facilityManager: FacilityDataService,
    private val bus: Bus,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher
) {

    fun fetchFacilityInformation(facility: FacilityItem): LiveData<MelneTixModel?> =
        liveData {
            // The listener is created before fetchSchedule is called, so the mapped source already
            // exists when the request starts.
            val facilityInformationLiveData = FacilityInformationLiveData(bus)
            facilityManager.fetchSchedule(facility)
            // A failed event is turned into a null value instead of ending the stream, so
            // observers must treat null as failure.
            emitSource(facilityInformationLiveData.map { auroraEvent ->
                with(auroraEvent) {
                    if (isSuccess) {
                        payload
                    } else {
                        null
                    }
                }
            })
        }

    fun fetchFinderItemByFacilityId(facilityId: String): LiveData<FacilityItem?> =
        liveData {
            val findFacilityByIdLiveData = FindFacilityByIdLiveData(bus)
            // Same order as the schedule fetch: the listener is built first and the load is
            // started second.
            facilityManager.loadFacility(facilityId)
            emitSource(findFacilityByIdLiveData.map {
                with(it) {
                    if (isSuccess) {
                        payload
                    } else {
                        null
                    }
                }
            })
        }

    fun fetchWaitTimes(
        currentCategoryItem: CategoryListItem,
        filter: FacilityFilter
    ): LiveData<WaitTimeIndex> = liveData(context = backgroundDispatcher) {
        // This call sits inside a block run on backgroundDispatcher, so the service is queried off
        // the main thread.
        val waitTimeLiveData = facilityManager.getCategoryDetails(currentCategoryItem, filter)
        emitSource(waitTimeLiveData.asThrottled())
    }

    fun retrieveLocationBounds(facilityIds: List<String>): LiveData<List<GeoBounds>> =
        liveData {
            val facilitiesListLiveData = FacilitiesListLiveData(bus)
            facilityManager.fetchFacilitiesByIds(facilityIds)
            // There is no isSuccess check here. A null payload gives an empty list, and facilities
            // without locationBounds are dropped, so three facilities with one missing bounds give
            // two entries.
            emitSource(
                facilitiesListLiveData.map { auroraEvent ->
                    auroraEvent.payload
                        ?.mapNotNull { it.bounds.locationBounds }
                        .orEmpty()
                }
            )
        }

    fun saveFilters(locationIds: List<String>, filterNameList: List<String>, filterIdList: List<String>){
        // The refresh is requested without producing any LiveData or result for the caller.
        facilityManager.refreshFacilities(locationIds, filterNameList, filterIdList)
    }
}
