/*
 * Exposes schedule data synced for one channel: the schedule-information document is read from
 * DatabaseSyncManager as LiveData and mapped to a single schedule chosen by type.
 */
package app.facility5

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.map4.asLiveData
import app.livedata.mapLiveData
import app.jaldavo.BrivaNiaSchedule
import app.jaldavo.BrivaNiaScheduleData
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.ui.list2.ObservableList

class ScheduleViewModel(
    private val database: DatabaseSyncManager,
    private val channel: Channel,
) : ViewModel() {

    private fun loadScheduleInfo(): LiveData<ObservableList<BrivaNiaScheduleData>> {
        return database.getDocument2(
            database.scopeToChannel("schedule-information", channel),
            BrivaNiaScheduleData::class.java,
            null
        ).asLiveData()
    }

    /**
     * Only the first document is searched; an empty list, missing schedules or no type match all
     * yield null. Each call starts a fresh query.
     */
    fun scheduleForType(type: String): LiveData<BrivaNiaSchedule?> {
        return loadScheduleInfo().mapLiveData { schedules ->
            schedules.getOrNull(0)
                ?.schedules
                ?.firstOrNull { it.type == type }
        }
    }

    companion object {
    }

}
