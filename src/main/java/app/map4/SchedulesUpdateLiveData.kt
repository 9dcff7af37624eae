/*
 * Relays ScheduleIndex events from an Otto bus as LiveData values.
 */
package app.map4

import androidx.lifecycle.MutableLiveData
import app.facility.data2.ScheduleIndex
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class SchedulesUpdateLiveData(private val bus: Bus) : MutableLiveData<ScheduleIndex>() {

    /**
     * Subscribed only while observed, so events posted while inactive are not received.
     */
    override fun onActive() {
        bus.register(this)
    }

    override fun onInactive() {
        bus.unregister(this)
    }

    @Subscribe
    fun onSchedulesUpdate(event: ScheduleIndex) {
        // setValue must run on the main thread.
        value = event
    }
}
