/*
 * Starts a facility or schedule load through FacilityDataService and returns LiveData that then
 * follows schedule updates delivered on the event bus. Each builder block runs once an observer
 * makes the LiveData active, so observing, not calling the method, triggers the load.
 */
package facility.fetchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData

import app.facility.FacilityDataService
import app.facility.data2.ScheduleIndex
import app.map4.SchedulesUpdateLiveData

import com.evtetec.wdpro.facility.model.Facility
import com.squareup.otto.Bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SchedulesFetcher @Inject constructor(private val facilityManager: FacilityDataService, private val bus: Bus) {

    /**
     * One bus-backed source is shared by every fetchSchedules result, which drops repeated equal
     * values; fetchTodaySchedules creates its own source on each call.
     */
    private val schedulesLiveData = SchedulesUpdateLiveData(bus)

    fun fetchSchedules(vararg facilityDataTypes: Facility.FacilityDataType): LiveData<ScheduleIndex> {
        val loadSchedulesFromServiceLiveData = liveData {
            facilityManager.loadFacilitiesByType(getTag(), *facilityDataTypes)
            emitSource(schedulesLiveData)
        }

        return loadSchedulesFromServiceLiveData.distinctUntilChanged()
    }

    fun fetchTodaySchedules(facilityId: String):LiveData<ScheduleIndex>{
        return liveData {
            val schedulesLiveData1 = SchedulesUpdateLiveData(bus)
            facilityManager.loadSchedules(facilityId)
            emitSource(schedulesLiveData1)
        }
    }

    companion object {
        private val TAG: String = SchedulesFetcher::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }
}
