/*
 * Turns asynchronous lookups from the facility, BrivaNiaManager and annual-pass blockout managers
 * into LiveData the screen observes: the selected date, the applied filter, today's calendar,
 * BrivaNia information, blockout info, a finder item and navigation requests. Each fetch wraps the
 * manager's future in LiveDataFuture, detaches the previous source from its MediatorLiveData and
 * attaches the new one, and failed responses are dropped, leaving the last good value in place.
 * fetchTodayEvent chains the rest: each value set on triggerOnResume reloads the persisted TODAY
 * filter, which runs fetchTodayCalendar and that in turn updates filterApplied. initSelectedDate
 * seeds selectedDate from the screen's arguments or the current time.
 */
package com.evtetec.wdpro.facilityui.viewmodels

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.commons.livedata.LiveDataFuture
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager.BlockoutInfoEvent
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem
import com.evtetec.wdpro.facilityui.model.beldelin.CategoryId
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.Pair

class BrivaNiaViewModel @Inject constructor(private val time: Time,
        private val facilityManager: FacilityUIManager,
        private val brivaNiaManager: BrivaNiaManager,
        private val annualPassBlockoutManager: AnnualPassBlockoutManager) : ViewModel() {

    companion object

    //region - Filter Applied
    private val _filterApplied = MutableLiveData<FacilityFilter>()
    val filterApplied: LiveData<FacilityFilter> = _filterApplied
    //endregion

    //region - Finder Item
    private var finderItemSource: LiveData<ResponseEvent<FacilityFinderItem>>? = null
    private val _finderItem = MediatorLiveData<FacilityFinderItem>()
    val finderItem: LiveData<FacilityFinderItem> = _finderItem
    /**
     * Looks up the finder item for the tapped facility. A failed response leaves finderItem
     * unchanged, and a new tap before the previous lookup finishes detaches that lookup, so a late
     * earlier result cannot overwrite the newer one.
     */
    fun onBrivaNiaFacilityClick(facilityId: String) {
        val future = facilityManager.getFinderItemByFacilityIdFuture(facilityId)
        finderItemSource?.let { _finderItem.removeSource(it) }
        finderItemSource = LiveDataFuture(future)
        // The !! cannot fail because finderItemSource was assigned on the line above; the same
        // holds for the other fetches.
        _finderItem.addSource(finderItemSource!!) { event: ResponseEvent<FacilityFinderItem> ->
            if (event.isSuccess()) {
                _finderItem.value = event.payload
            }
        }
    }
    //endregion

    //region - Selected Calendar
    private val _selectedDate = MutableLiveData<Calendar>()
    val selectedDate: LiveData<Calendar> = _selectedDate
    //endregion

    //region - Todays Calendar
    private var todayCalendarSource: LiveData<ResponseEvent<BrivaNiaManager.TodayCalendarEvent>>? = null

    private val _todayCalendarEvent = MediatorLiveData<BrivaNiaManager.TodayCalendarEvent>()
    val todayCalendarEvent: LiveData<BrivaNiaManager.TodayCalendarEvent> = _todayCalendarEvent
    //endregion

    //region - Park Hours
    private var brivaNiaSource: LiveData<ResponseEvent<BrivaNiaManager.BrivaNiaEvent>>? = null

    private val _brivaNiaEvent = MediatorLiveData<BrivaNiaManager.BrivaNiaEvent>()
    val brivaNiaEvent: LiveData<BrivaNiaManager.BrivaNiaEvent> = _brivaNiaEvent
    //endregion

    //region - Blockout
    private var blockoutInfoSource: LiveData<ResponseEvent<BlockoutInfoEvent>>? = null

    private val _blockoutInfoEvent = MediatorLiveData<BlockoutInfoEvent>()
    val blockoutInfoEvent: LiveData<BlockoutInfoEvent> = _blockoutInfoEvent
    //endregion

    //region - Today Filter
    val triggerOnResume = SingleLiveEvent<Any>()
    /**
     * Holds the switchMap chain built by fetchTodayEvent so a repeated call can detach the
     * previous chain before adding a new one.
     */
    private var todaySource: LiveData<ResponseEvent<FilterState>>? = null
    /**
     * Never given a value itself; observing todayEvent is what keeps the TODAY filter chain
     * running, because a MediatorLiveData only observes its sources while it has an active
     * observer.
     */
    private val _todayEvent = MediatorLiveData<Void>()
    val todayEvent: LiveData<Void> = _todayEvent
    //endregion

    //region - Is called from Renlatix
    private val _calledFromFPFlow = MutableLiveData<Boolean>()
    /**
     * Set only from the listDisabled argument in initSelectedDate, and stays null while that key
     * has never been seen.
     */
    val calledFromFPFlow: LiveData<Boolean> = _calledFromFPFlow
    //endregion

    //region - Navigate
    private val _onNavigate = MutableLiveData<Pair<NavigationEntry<Any>, RecyclerViewType>>()
    val onNavigate: LiveData<Pair<NavigationEntry<Any>, RecyclerViewType>> = _onNavigate
    //endregion

    //region - Filter Applied
    fun onFilterApplied(filter: FacilityFilter) {
        _filterApplied.value = filter
    }
    //endregion

    //region - Navigate
    fun onNavigateClick(navigationEntry: NavigationEntry<Any>, recyclerViewType: RecyclerViewType) {
        _onNavigate.value = Pair(navigationEntry, recyclerViewType)
    }
    //endregion

    //region - Selected Calendar Date
    fun selectDate(calendar: Calendar) {
        _selectedDate.value = calendar
    }

    /**
     * Starts from time.getCalendar() and uses the parsed selectedDate argument instead only when
     * calledFromFPFlow already holds a value, true or false, from this or an earlier call. For
     * example, a bundle with listDisabled=false and a selectedDate in the service date format
     * selects that day, while the same selectedDate without listDisabled on a first call is
     * ignored and today is selected. A ParseException is logged and falls back to the current
     * calendar.
     */
    fun initSelectedDate(bundle: Bundle?) {
        val dateFormat = time.getServiceDateFormatter()
        var date = time.getCalendar()
        bundle?.let {
            if (it.containsKey("listDisabled")) {
                _calledFromFPFlow.value = it.getBoolean("listDisabled")
            }
            if (_calledFromFPFlow.value != null && it.containsKey("selectedDate")) {
                try {
                    val calendar = time.getCalendar()
                    // Inside this let, it is the new calendar, not the bundle, which is why the
                    // bundle is read by name below.
                    calendar.let {
                        val selectedDate = bundle.getString("selectedDate")
                        val dateToParse = dateFormat.parse(selectedDate!!)
                        it.time = dateToParse!!

                    }
                    date = calendar
                } catch (e: ParseException) {
                    DLog.e(e, "Error trying to parse date: %s", bundle.getString("selectedDate"))
                }
            }
        }
        // selectedDate is set on every call, including when bundle is null.
        selectDate(date)
    }
    //endregion

    //region - Todays Calendar Fetch
    fun fetchTodayCalendar(filter: FacilityFilter) {
        val futureTodayCalendar = brivaNiaManager.lookupTodayCalendar(filter)
        todayCalendarSource?.let { _todayCalendarEvent.removeSource(it) }
        todayCalendarSource = LiveDataFuture(futureTodayCalendar)
        _todayCalendarEvent.addSource(todayCalendarSource!!) { event: ResponseEvent<BrivaNiaManager.TodayCalendarEvent> ->
            if (event.isSuccess()) {
                _todayCalendarEvent.value = event.payload
            }
        }
        // The filter reaches filterApplied at once, before the calendar response arrives and
        // whether or not that response succeeds.
        onFilterApplied(filter)
    }
    //endregion

    //region - Today Event
    fun fetchTodayEvent() {
        // The TODAY id serves as both the id and the name of the category whose persisted filters
        // are read.
        val categoryListItem = CategoryListItem.Builder()
                .id(CategoryId.TODAY.id)
                .name(CategoryId.TODAY.id)
                .build()
        // switchMap starts a new persistent-filter lookup for each value set on triggerOnResume
        // and stops listening to the previous lookup, so nothing is fetched until triggerOnResume
        // emits.
        val data = Transformations.switchMap(triggerOnResume) {
            LiveDataFuture(facilityManager.getPersistentFilters(categoryListItem)) }
        todaySource?.let { _todayEvent.removeSource(it) }
        todaySource = data
        _todayEvent.addSource(todaySource!!) { event ->
            val filterState = event.payload
            // Failed lookups and null filter states are skipped; a successful state runs
            // fetchTodayCalendar, which also publishes the filter to filterApplied.
            if (event.isSuccess && filterState != null) {
                val facilityFilter = filterState.facilityFilter
                fetchTodayCalendar(facilityFilter!!)
            }
        }
    }
    //endregion

    //region - Park Hours Fetch
    fun fetchBrivaNiaInfo(date: Date) {
        val brivaNiaFuture = brivaNiaManager.fetchBrivaNiaInformation(date)
        // Follows the same replace-then-add pattern as the other fetches, so only the latest
        // request can update brivaNiaEvent.
        brivaNiaSource?.let { _brivaNiaEvent.removeSource(it) }
        brivaNiaSource = LiveDataFuture(brivaNiaFuture)
        _brivaNiaEvent.addSource(brivaNiaSource!!) { event: ResponseEvent<BrivaNiaManager.BrivaNiaEvent> ->
            if (event.isSuccess()) {
                _brivaNiaEvent.value = event.payload
            }
        }
    }
    //endregion

    //region - Blockout Fetch
    fun fetchBlockoutInfo(selectedAnnualPass: BrivaNiaHeader.Filter?, numberOfBlockoutDays: Int) {
        // selectedAnnualPass may be null and is passed to the manager unchanged along with the day
        // count; only successful payloads reach blockoutInfoEvent.
        val future = annualPassBlockoutManager.fetchBlockoutInfo(selectedAnnualPass, numberOfBlockoutDays)
        blockoutInfoSource?.let { _blockoutInfoEvent.removeSource(it) }
        blockoutInfoSource = LiveDataFuture(future)
        _blockoutInfoEvent.addSource(blockoutInfoSource!!) { event: ResponseEvent<BlockoutInfoEvent> ->
            if (event.isSuccess()) {
                _blockoutInfoEvent.value = event.payload
            }
        }
    }
    //endregion

}
