/*
 * Holds a facility finder screen's state as LiveData: the selected date, the applied filter, a
 * facility item, schedule, blockout and calendar events, and navigation requests. Each load method
 * asks a service for a future and wraps it in FutureLiveData. It then attaches that source to a
 * MediatorLiveData, first detaching the source saved from the previous call, so only the newest
 * request can publish; failed results are dropped. loadToday chains further: each triggerOnResume
 * emission refetches today's filter state, and each successful result runs loadTodayCalendar,
 * which also records the filter in filterApplied. restoreState always sets selectedDate, falling
 * back to the current calendar from DateUtils.
 */
package app.facility5

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.facility.BlockoutsService
import app.facility.BlockoutsService.BlockoutEvent
import app.facility.FacilityDataService
import app.facility.ScheduleService
import app.facility.ScheduleService.BrivaNiaEvent
import app.facility.ScheduleService.SchedulesEvent
import app.facility.data2.ScheduleIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItemWrapper
import app.livedata.FutureLiveData
import app.livedata.SingleLiveEvent as TriggerLiveData
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinType
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

open class FacilityFinderViewModel @Inject constructor(
    private val time: DateUtils,
    private val facilityManager: FacilityDataService,
    private val brivaNiaManager: ScheduleService,
    private val annualPassBlockoutManager: BlockoutsService,
) : ViewModel() {

    /**
     * Each underscored field is written only inside this class; the open LiveData next to it is
     * the read-only view handed to observers.
     */
    private val _filterApplied: MutableLiveData<FacilityFilter> = MutableLiveData()
    open val filterApplied: LiveData<FacilityFilter> = _filterApplied
    private val _finderItem: MediatorLiveData<FacilityItemWrapper> = MediatorLiveData()
    open val finderItem: LiveData<FacilityItemWrapper> = _finderItem
    private val _selectedDate: MutableLiveData<Calendar> = MutableLiveData()
    open val selectedDate: LiveData<Calendar> = _selectedDate
    private val _todayCalendarEvent: MediatorLiveData<SchedulesEvent> = MediatorLiveData()
    open val todayCalendarEvent: LiveData<SchedulesEvent> = _todayCalendarEvent
    private val _brivaNiaEvent: MediatorLiveData<BrivaNiaEvent> = MediatorLiveData()
    open val brivaNiaEvent: LiveData<BrivaNiaEvent> = _brivaNiaEvent
    private val _blockoutInfoEvent: MediatorLiveData<BlockoutEvent> = MediatorLiveData()
    open val blockoutInfoEvent: LiveData<BlockoutEvent> = _blockoutInfoEvent
    /**
     * Remembers the source now attached to _finderItem so loadFinderItem can detach it before
     * adding a new one; the other nullable source fields do the same for their mediators.
     */
    private var finderItemSource: LiveData<ResponseEvent<FacilityItemWrapper>>? = null
    /**
     * Firing this is what drives loadToday: its switchMap starts a new fetch for each emission.
     */
    open val triggerOnResume: TriggerLiveData<Any> = TriggerLiveData();
    /**
     * No value is ever set on this mediator here; observing it keeps the loadToday chain running,
     * since a MediatorLiveData only listens to its sources while it has active observers.
     */
    private val _todayEvent: MediatorLiveData<Void> = MediatorLiveData()
    open val todayEvent: LiveData<Void> = _todayEvent
    private var todaySource: LiveData<ResponseEvent<FilterState>>? = null
    private var todayCalendarSource: LiveData<ResponseEvent<SchedulesEvent>>? = null
    private var brivaNiaSource: LiveData<ResponseEvent<BrivaNiaEvent>>? = null
    private var blockoutInfoSource: LiveData<ResponseEvent<BlockoutEvent>>? = null
    private val _calledFromFPFlow: MutableLiveData<Boolean> = MutableLiveData()
    open val calledFromFPFlow: LiveData<Boolean> = _calledFromFPFlow

    private val _onNavigate = MutableLiveData<NavigationEntry<*>>()
    open val onNavigate: LiveData<NavigationEntry<*>> = _onNavigate

    open fun restoreState(savedInstanceState: Bundle?) {
        // Load the date from the bundle or DateUtils
        val isoFormat = time.isoDateFormat
        var date = time.calendar

        // A null bundle skips both keys, so a fresh start keeps the current calendar and leaves
        // calledFromFPFlow unset.
        savedInstanceState?.apply {
            if (containsKey("listDisabled")) {
                _calledFromFPFlow.value = savedInstanceState.getBoolean("listDisabled")
            }
            // The saved date is read only once calledFromFPFlow has a value, so a bundle with
            // selectedDate but no listDisabled, and no earlier value, ignores the saved date.
            if (_calledFromFPFlow.value != null && containsKey("selectedDate")) {
                // Inside the Calendar apply, time means the Calendar's own time property, not the
                // DateUtils field, so the parsed date replaces the fresh calendar's moment; only
                // ParseException is caught.
                try {
                    // Use the current time from DateUtils as the base calendar
                    date = time.calendar.apply { time = isoFormat.parse(getString("selectedDate")!!)!! }
                } catch (ex: ParseException) {
                    // Keep the current date when the saved one cannot be parsed
                }
            }
        }
        // Runs whether or not a date was restored, so selectedDate always gets a value here.
        setSelectedDate(date)
    }

    open fun applyFilter(filter: FacilityFilter?) {
        _filterApplied.value = filter
    }

    open fun navigate(navigationEntry: NavigationEntry<*>) {
        _onNavigate.value = navigationEntry
    }

    open fun loadFinderItem(facilityId: String) {
        // Example: calling this for facility A and then B before A's future completes detaches A's
        // source, so only B's successful payload reaches finderItem; if B fails, the previous item
        // stays.
        val future = facilityManager.getFacilityInfo(facilityId)
        finderItemSource?.apply {
            _finderItem.removeSource(this)
        }
        val liveData = FutureLiveData(future);

        finderItemSource = liveData;

        _finderItem.addSource(liveData) { result ->
            if (result.isSuccess) {
                _finderItem.value = result.payload;
            }
        }
    }

    open fun setSelectedDate(calendar: Calendar) {
        _selectedDate.value = calendar
    }

    open fun loadBlockoutInfo(selectedAnnualPass: BrivaNiaHeader.BrivaNiaData?, numberOfBlockoutDays: Int) {
        // Same replace-the-source pattern as loadFinderItem; a null selectedAnnualPass is passed
        // to fetchBlockouts unchanged along with the day count.
        val future = annualPassBlockoutManager.fetchBlockouts(selectedAnnualPass, numberOfBlockoutDays)
        blockoutInfoSource?.apply {
            _blockoutInfoEvent.removeSource(this)
        }

        val liveData = FutureLiveData(future)
        blockoutInfoSource = liveData

        _blockoutInfoEvent.addSource(liveData) { result ->
            if (result.isSuccess) {
                _blockoutInfoEvent.value = result.payload
            }
        }
    }

    open fun loadBrivaNia(date: Date) {
        val future = brivaNiaManager.fetchSchedulesEvent(date)
        // Only the latest date's request feeds brivaNiaEvent; failures leave the previous value
        // in place.
        brivaNiaSource?.apply {
            _brivaNiaEvent.removeSource(this)
        }

        val liveData = FutureLiveData(future)
        brivaNiaSource = liveData

        _brivaNiaEvent.addSource(liveData) { result ->
            if (result.isSuccess) {
                _brivaNiaEvent.value = result.payload
            }
        }
    }

    /**
     * Pulls schedule for a specific facility id
     * @param facilityId the facility id to find schedule data for
     * @return A List that contains all the schedules for that facility id
     */
    open fun getSchedulesForFacility(facilityId: String, schedulesEvent: ScheduleIndex): List<Schedule> = schedulesEvent.getSchedules(facilityId)

    open fun loadTodayCalendar(filter: FacilityFilter?) {

        // Follows the same latest-source rule as the other loaders.
        val future = brivaNiaManager.fetchBrivaNia(filter)
        todayCalendarSource?.apply {
            _todayCalendarEvent.removeSource(this)
        }

        val liveData = FutureLiveData(future)
        todayCalendarSource = liveData

        _todayCalendarEvent.addSource(liveData) { result ->
            if (result.isSuccess) {
                _todayCalendarEvent.value = result.payload
            }
        }

        // Runs synchronously right after the fetch starts, so filterApplied updates even if the
        // calendar request later fails.
        applyFilter(filter)
    }

    /**
     * Fetches Today's filter value, then begins the async process of "getting" Hours/Calendar events to actually show the today page.
     */
    open fun loadToday() {

        // The category passed to getBeldeLinDetails uses TODAY's id as both its id and its name.
        val catItem = CategoryListItem.Builder().id(BeldeLinType.TODAY.id).name(BeldeLinType.TODAY.id).build()
        // switchMap builds a new FutureLiveData on each triggerOnResume emission and drops the
        // previous one, so nothing is fetched until the trigger fires and only the latest fetch
        // feeds todayLive.
        val todayLive  = triggerOnResume.switchMap { FutureLiveData<FilterState>(facilityManager.getBeldeLinDetails(catItem)) }

        // Calling loadToday again detaches the earlier chain, so two switchMaps never both start
        // calendar loads.
        todaySource?.apply {
            _todayEvent.removeSource(this)
        }
        todaySource = todayLive;

        _todayEvent.addSource(todayLive) { filterState ->
            if (filterState.isSuccess && filterState.payload != null) {
                val filter = filterState.payload.facilityFilter
                loadTodayCalendar(filter)
            }
        }
    }

    companion object {

    }
}
