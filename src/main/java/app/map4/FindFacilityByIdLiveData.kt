/*
 * Turns FacilityDetailEvent posts on an Otto bus into LiveData updates, listening only between
 * onActive and onInactive, so inactive instances receive nothing.
 */
package app.map4

import androidx.lifecycle.MutableLiveData
import app.facility.FacilityDataService.FacilityDetailEvent
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class FindFacilityByIdLiveData(private val bus: Bus) : MutableLiveData<FacilityDetailEvent>() {

    override fun onActive() {
        bus.register(this)
    }

    @Subscribe
    fun onFindFacilityByIdEvent(event: FacilityDetailEvent) {
        value = event
    }

    override fun onInactive() {
        bus.unregister(this)
    }
}
