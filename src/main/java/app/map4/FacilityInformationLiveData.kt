/*
 * Exposes the latest ScheduleResultEvent from an Otto bus as LiveData, registering with the bus
 * when observers become active and unregistering when none remain.
 */
package app.map4

import androidx.lifecycle.MutableLiveData
import app.facility.FacilityDataService.ScheduleResultEvent
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class FacilityInformationLiveData(private val bus: Bus) :
    MutableLiveData<ScheduleResultEvent>() {

    override fun onActive() {
        bus.register(this)
    }

    @Subscribe
    fun onFacilityInformation(scheduleResultEvent: ScheduleResultEvent) {
        value = scheduleResultEvent
    }

    override fun onInactive() {
        bus.unregister(this)
    }
}
