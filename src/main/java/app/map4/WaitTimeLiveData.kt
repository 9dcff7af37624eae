/*
 * Turns each emission of a wait-time list into a new WaitTimeIndex. The two constructors differ.
 * The first posts asynchronously and passes every emission, null included. The second sets the
 * value synchronously, skips nulls, and also takes repository, type-resolver, filter and type
 * inputs.
 */
package app.map4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.facility.data.FacilityRepository
import app.facility.FacilityTypeResolver
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.ui.list2.ObservableList
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.WaitTimeInfo

class WaitTimeLiveData : MediatorLiveData<WaitTimeIndex> {
    constructor(
        waitTimesInfo: LiveData<ObservableList<WaitTimeInfo>>,
        time: DateUtils
    ) : super() {
        addSource(waitTimesInfo) {
            // postValue may be called off the main thread; if several posts arrive before the main
            // thread runs, only the last is delivered.
            postValue(WaitTimeIndex(it, time))
        }
    }

    constructor(
        waitTimesInfo: ResultListLiveData<WaitTimeInfo>,
        time: DateUtils,
        facilityRepository: FacilityRepository,
        facilityTypeContainer: FacilityTypeResolver,
        filter: FacilityFilter,
        types: List<Facility.FacilityDataType>
    ) : super() {
        addSource(waitTimesInfo) {
            it?.let {
                // Setting the value here requires the main thread, and a null emission leaves the
                // previous index in place.
                value = WaitTimeIndex(it, time, facilityRepository, facilityTypeContainer, filter, types)
            }
        }
    }
}
