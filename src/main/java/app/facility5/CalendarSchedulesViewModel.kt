/*
 * Holds a calendar screen's UI state as LiveData, exposed through a read-only view of the same
 * mutable holder.
 */
package app.facility5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.facility.ScheduleLoader

class CalendarSchedulesViewModel @Inject constructor(
    private val calendarSchedulesFacilityManager: ScheduleLoader
) : ViewModel() {

    /**
     * Seeded with EmptyState so observers get a value at once instead of waiting for a first
     * update.
     */
    private val _uiState: MutableLiveData<CalendarUiState> =
        MutableLiveData(CalendarUiState.EmptyState)

    private val uiState: LiveData<CalendarUiState> = _uiState
}
