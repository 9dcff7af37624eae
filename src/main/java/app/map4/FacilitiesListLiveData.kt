/*
 * Relays FacilityListEvent posts from an Otto bus into LiveData, subscribing only while observers
 * are active and storing each event as the value.
 */
package app.map4

import androidx.lifecycle.MutableLiveData
import app.facility.FacilityDataService.FacilityListEvent
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class FacilitiesListLiveData(private val bus: Bus) : MutableLiveData<FacilityListEvent>() {

    override fun onActive() {
        bus.register(this)
    }

    @Subscribe
    fun onFacilitiesListEventUpdate(event: FacilityListEvent) {
        value = event
    }

    override fun onInactive() {
        bus.unregister(this)
    }
}
