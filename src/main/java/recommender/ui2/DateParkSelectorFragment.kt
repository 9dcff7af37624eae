/*
 * Lets the user pick a visit date and a park during onboarding, based on the date and park
 * entitlements published by an activity-scoped OnboardingViewModel. Each time the entitlement list
 * is emitted, the observer rebuilds the calendar ranges and picks a date. It then calls
 * applyEntitlementsAndDate, which picks a park ID and syncs the date picker, park selector and
 * time slider. Date changes from the picker arrive through onDateChanged and re-run the park
 * lookup with dateChanged set. Continue saves the date, park and slider times to the view model,
 * and updateEntryPoint may then ask prePlanningFragment to switch the onboarding flow between
 * pre-arrival and day-of.
 */
package recommender.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.calendar.DateRange
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.itinerary.DateParkEntitlement
import app.itinerary.EntitlementType
import app.resources2.LayoutResources
import app.ui.utils.DefaultDateHelper
import app.ui.utils.daysBetween
import app.ui.utils.daysUntil
import app.ui.utils.fragmentViewBinding
import app.ui.utils.parseDateOrNull
import app.ui.utils.toCalendar
import app.ui.utils.toTimeZone
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.core.fragments.DatePickerFragment
import com.evtetec.wdpro.recommender.core.fragments.ParkSelectorFragment
import com.evtetec.wdpro.recommender.core.fragments.TimeSliderFragment
import com.evtetec.wdpro.recommender.databinding.DateParkSelectorFragmentBinding
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import events.DateListener
import ftue.viewmodels.OnboardingViewModel
import recommender2.RecommenderFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DateParkSelectorFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener,
    DateListener {
    private var selectedParkId: String? = null
    /**
     * Stays uninitialised until a date is stored, restored or chosen, which is why
     * onSaveInstanceState and the observer check isInitialized before reading it.
     */
    private lateinit var selectedParkDate: Date

    @Inject
    lateinit var dateTimeUtils: DefaultDateHelper

    @Inject
    lateinit var time: DateUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var viewModel: OnboardingViewModel? = null
    private val binding by fragmentViewBinding(DateParkSelectorFragmentBinding::bind)
    /**
     * Replaced on each non-null emission from the view model and reused by updateSelectedPark when
     * the user changes date.
     */
    private var entitlementList: List<DateParkEntitlement> = mutableListOf()
    /**
     * These child fragment references are used only through safe calls, so each step that touches
     * one is skipped while it is null.
     */
    private var parkSelectorFragment: ParkSelectorFragment? = null

    private var timeSliderFragment: TimeSliderFragment? = null
    /**
     * Cleared and rebuilt on every entitlement emission, with one DateRange per entitlement, then
     * handed to the date picker.
     */
    private val calendarList = mutableListOf<DateRange>()
    /**
     * When true, the observer ignores any passed-in or earlier date and falls back to the earliest
     * entitlement start date.
     */
    private var _getPreselectionDate = true
    /**
     * Stays false until applyEntitlementsAndDate has run once, and updateEntryPoint does nothing
     * before that.
     */
    private var calendarDateSet = false
    private var currentEntryPoint: TeldeRiaType? = null
    /**
     * Set by updateSelectedPark, then read and reset by applyEntitlementsAndDate, so a date switch
     * clears the cached slider duration at most once.
     */
    private var _hasDateChanged = false
    private var datePickerFragment: DatePickerFragment? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so its selected date, park and entitlements
        // are shared with the other onboarding screens.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]

        // On first launch the fallback is used only when no date was passed in; after recreation
        // the saved flag is restored, defaulting to true.
        _getPreselectionDate = if (savedInstanceState == null) {
            // Only get the pre-selection date in the initial launch.
            viewModel?.getPassedInSelectedDate() == null
        } else {
            savedInstanceState.getBoolean(GET_PRESELECTION_DATE_KEY, true)
        }
        observeEntitlements()
        binding.continueButton.setOnClickListener(this::onContinueClicked)
        // Applies the themed background image when a theme config exists, falling back to the
        // default onboarding drawable.
        recommenderThemer.backgroundColorHandling?.let {
            binding.root.setBackgroundResource(
                it.getInt(
                    BackgroundImageType.BackgroundBackgroundImageUrl.ordinal,
                    app.onboarding.R.drawable.onboarding_default_background_image
                )
            )
        }
    }

    override fun onErrorBannerRetry(tag: String?) {
        // Do nothing.
    }

    override fun onErrorBannerDismiss(tag: String?) {
        // Do nothing.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, and the framework adds it to the container.
        return inflater.inflate(
            LayoutResources.date_park_selector_fragment,
            container,
            false
        )
    }

    /**
     * Recomputes the park for a date, defaulting to the current selection, and pushes it to the
     * park selector and time slider; dateChanged is also recorded in _hasDateChanged.
     */
    private fun updateSelectedPark(
        selectParkDate: Date? = selectedParkDate,
        dateChanged: Boolean = false
    ) {
        selectedParkId = findPreselectedParkId(selectParkDate, entitlementList)
        parkSelectorFragment?.selectPark(selectParkDate, selectedParkId)
        _hasDateChanged = dateChanged
        updateTimeSliderVisibility(selectedParkId, selectParkDate, dateChanged)
    }

    /**
     * Returns a park ID only when exactly one entitlement matches the date. Tickets match when the
     * date falls inclusively between their start and end, and other types match when the date is
     * the same day as their start. For example, two park passes starting on the target day give
     * null, and so does no match at all.
     */
    private fun findPreselectedParkId(
        targetedSelectionDate: Date?,
        availableDateParkEntitlements: List<DateParkEntitlement>
    ): String? {
        val selectedDateParkEntitlements = availableDateParkEntitlements.filter {
            val startDate: Date? = it.startDate?.let {
                dateTimeUtils.parseServerDate(it)
            }
            val endDate: Date? = it.endDate?.let {
                dateTimeUtils.parseServerDate(it)
            }

            when {
                it.entitlementType == EntitlementType.TICKET ->
                    // Checks if the target day is within the date range.
                    targetedSelectionDate != null && startDate != null && endDate != null
                        && targetedSelectionDate in startDate..endDate
                targetedSelectionDate != null && startDate != null ->
                    daysBetween(
                        dateTimeUtils.startOfDay(startDate),
                        dateTimeUtils.startOfDay(targetedSelectionDate)
                    ) == 0
                else -> false
            }
        }

        // Matching several entitlements is treated the same as matching none, so nothing is
        // preselected.
        return if (selectedDateParkEntitlements.size == 1) {
            selectedDateParkEntitlements.first().parkId
        } else {
            null
        }
    }

    /**
     * The slider is shown only when the park ID is not blank and the theme's adjustable-time
     * config lists that park. In every other case it is hidden, and the cached duration is also
     * cleared unless the park ID was blank.
     */
    private fun updateTimeSliderVisibility(
        selectedParkId: String?,
        selectedDate: Date?,
        hasDateSwitched: Boolean
    ) {
        if (selectedParkId != null && !selectedParkId.isBlank()) {
            // Falls back to the current calendar time when no date was given.
            val date = selectedDate ?: time.calendar.time
            recommenderThemer.opptyAdjustableTimeFragment?.let {
                val extendedParksList = it.extendedParksList
                if (null == extendedParksList || null == extendedParksList.find { extendedPark ->
                        extendedPark.parkId.equals(selectedParkId)
                    }
                ) {
                    timeSliderFragment?.view?.visibility = View.GONE
                    // Clear cached duration.
                    viewModel?.clearDuration()
                } else {
                    // A switched date keeps the slider visible but drops the duration cached for
                    // the previous day.
                    timeSliderFragment?.setupTimeSlider(
                        selectedParkId,
                        date
                    )
                    // Clear cached duration on date switch.
                    if (hasDateSwitched) {
                        viewModel?.clearDuration()
                    }
                    timeSliderFragment?.view?.visibility = View.VISIBLE
                }
            } ?: timeSliderFragment?.view?.let {
                it.visibility = View.GONE

                // Clear cached duration.
                viewModel?.clearDuration()
            }
        } else {
            timeSliderFragment?.view?.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(GET_PRESELECTION_DATE_KEY, _getPreselectionDate)
        // Reading an uninitialised lateinit property would throw, so the date is saved only once
        // it has been set.
        if (::selectedParkDate.isInitialized) {
            outState.putSerializable(SELECTED_PARK_DATE_KEY, selectedParkDate)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the flag and the last date. The date is needed because the observer falls back
        // to selectedParkDate when no date was passed in.
        if (savedInstanceState != null) {
            _getPreselectionDate = savedInstanceState.getBoolean(GET_PRESELECTION_DATE_KEY, true)
            (savedInstanceState.getSerializable(SELECTED_PARK_DATE_KEY) as? Date)?.let {
                selectedParkDate = it
            }
        }
    }

    /**
     * The slider's current selection is a pair of millisecond times, and both are passed as null
     * when there is no slider. Without a selected park ID, only the background is reapplied and
     * nothing is saved.
     */
    private fun onContinueClicked(view: View) {
        val timeSelections = timeSliderFragment?.getAdjustableTimeSlider()?.currentTimeSelectionsInMills

        selectedParkId?.let {
            viewModel?.selectParkAndDate(selectedParkDate, it, timeSelections?.first, timeSelections?.second)
            // After selecting the date/park, clear the existing selected guests.
            viewModel?.clearLinkedGuests()
            updateEntryPoint(selectedParkDate)
        } ?: recommenderThemer.backgroundColorHandling?.let {
            binding.root.setBackgroundResource(
                it.getInt(
                    BackgroundImageType.BackgroundBackgroundImageUrl.ordinal,
                    app.onboarding.R.drawable.onboarding_default_background_image
                )
            )
        }
    }

    /**
     * A non-blank park ID already held by the view model takes priority over one derived from the
     * entitlements.
     */
    private fun applyEntitlementsAndDate(
        targetedSelectionDate: Date?,
        availableDateParkEntitlements: List<DateParkEntitlement>
    ) {
        selectedParkId = when {
            !viewModel?.selectedParkId?.value.isNullOrBlank() -> viewModel?.selectedParkId?.value
            else -> findPreselectedParkId(targetedSelectionDate, availableDateParkEntitlements)
        }
        datePickerFragment?.setCalendarData(calendarList, targetedSelectionDate)
        // When the selector does not accept the park, the park is recomputed for the same date
        // with dateChanged false, which also resets _hasDateChanged.
        if (parkSelectorFragment?.selectPark(targetedSelectionDate, selectedParkId) == false) {
            updateSelectedPark(targetedSelectionDate)
        }

        if (!calendarDateSet) {
            calendarDateSet = true
        }

        // Uses the date-changed flag recorded by an earlier updateSelectedPark, then resets it so
        // later emissions keep the cached duration.
        updateTimeSliderVisibility(selectedParkId, targetedSelectionDate, _hasDateChanged)
        _hasDateChanged = false
    }

    /**
     * Observes with the view lifecycle, so emissions stop when the view is destroyed.
     */
    private fun observeEntitlements() {
        viewModel?.availableDateParkEntitlements?.observe(
            viewLifecycleOwner
        ) { availableDateParkEntitlements ->
            calendarList.clear()
            availableDateParkEntitlements?.let {
                entitlementList = it as MutableList<DateParkEntitlement>
                val formatter = SimpleDateFormat("yyyy-MM-dd", time.locale)
                // Uses the passed-in server date when there is one, otherwise the current
                // selectedParkDate if it has been set.
                val packagePreSelectedDate: Date? =
                    (viewModel?.getPassedInSelectedDate()?.let {
                        dateTimeUtils.parseServerDate(it)
                    })
                        ?: if (::selectedParkDate.isInitialized) selectedParkDate else null
                val preselectionDate =
                    (if (_getPreselectionDate) {
                        null
                    } else {
                        packagePreSelectedDate
                    }) ?: availableDateParkEntitlements.sortedWith(
                        Comparator { a, b ->
                            val dateA: Date? = a.startDate?.let { startDate ->
                                parseDateOrNull(formatter, startDate)
                            }?.let { date ->
                                date.toTimeZone(time.timeZone)
                            }
                            val dateB: Date? = b.startDate?.let { startDate ->
                                parseDateOrNull(formatter, startDate)
                            }?.let { date ->
                                date.toTimeZone(time.timeZone)
                            }
                            compareValues(dateA, dateB)
                        })
                        .firstOrNull()
                        ?.let { minDateParkEntitlement ->
                            minDateParkEntitlement.startDate?.let {
                                parseDateOrNull(
                                    formatter,
                                    it
                                )
                            }?.toTimeZone(
                                time.timeZone
                            )
                        }

                val storedSelectedDate = viewModel?.selectedDate?.value

                // A date already stored in the view model overrides the restored or earlier
                // selectedParkDate.
                if (null != storedSelectedDate) {
                    selectedParkDate = time.getDate(storedSelectedDate)
                }

                // Set only from the first entitlement's start date, and later used just to check
                // that the first entitlement had a date.
                var selectedDate: Date? = null
                var hasValidDateTimeEntitlement = false

                // Collects the days that can be selected: each park pass start date, and the start
                // date of each qualifying ticket.
                val validDateTimeEntitlements: MutableList<Date> =
                    mutableListOf()
                availableDateParkEntitlements.forEachIndexed { index, dateParkEntitlement ->

                    val startDate = (dateParkEntitlement.startDate?.let {
                        parseDateOrNull(
                            formatter,
                            it
                        )
                    })?.toTimeZone(time.timeZone)
                    val endDate = (dateParkEntitlement.endDate?.let {
                        parseDateOrNull(
                            formatter,
                            it
                        )
                    })?.toTimeZone(time.timeZone)

                    val start = time.calendar
                    val end = time.calendar
                    startDate?.let {
                        if (index == 0) {
                            selectedDate = startDate
                        }

                        start.time = startDate
                        if (dateParkEntitlement.entitlementType == EntitlementType.PARK_PASS) {
                            validDateTimeEntitlements.add(startDate)
                        } else if (dateParkEntitlement.entitlementType == EntitlementType.TICKET) {
                            // A ticket qualifies when it has a non-empty park ID, or when it is
                            // the only entitlement and its start and end strings are equal.
                            val isParkIdNotBlank = dateParkEntitlement.parkId.isNullOrEmpty()
                                .not()
                            val isSingleDayTicket =
                                (availableDateParkEntitlements.size == 1
                                    && dateParkEntitlement.startDate == dateParkEntitlement.endDate)

                            if (isParkIdNotBlank || isSingleDayTicket) {
                                val localStartDate: Date? =
                                    dateParkEntitlement.startDate?.let {
                                        dateTimeUtils.parseServerDate(it)
                                    }
                                val localEndDate: Date? =
                                    dateParkEntitlement.endDate?.let {
                                        dateTimeUtils.parseServerDate(it)
                                    }

                                // Tickets whose start is after their end are skipped, and only the
                                // start day is added for a ticket that spans several days.
                                if (localEndDate != null
                                    && localStartDate != null
                                    && !localStartDate.after(localEndDate)
                                ) {
                                    val calendar = localStartDate.toCalendar()
                                    validDateTimeEntitlements.add(localStartDate)
                                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                                    val startWrapped = calendar.time
                                }
                            }
                        }
                    }
                    // A park pass covers a single day, so its range ends where it starts; other
                    // types end on their parsed end date.
                    endDate?.let {
                        if (dateParkEntitlement.entitlementType == EntitlementType.PARK_PASS) {
                            end.time = start.time
                        } else {
                            end.time = it
                        }
                    }
                    calendarList.add(DateRange(start, end))
                }

                // The preselection date is used only when no entitlement gives a selectable day.
                // Otherwise the current date is kept if it falls on a selectable day, and if not
                // it moves to the first one; for example, a current day 5 with selectable days 2
                // and 4 becomes day 2.
                if (preselectionDate != null && validDateTimeEntitlements.isEmpty()) {
                    selectedParkDate = preselectionDate
                } else {
                    hasValidDateTimeEntitlement = ::selectedParkDate.isInitialized &&
                        validDateTimeEntitlements.any { validDate ->
                            dateTimeUtils.compareDays(
                                validDate, selectedParkDate
                            ) == 0
                        }

                    if (selectedDate != null && !hasValidDateTimeEntitlement && validDateTimeEntitlements.isNotEmpty()) {
                        selectedParkDate = validDateTimeEntitlements.first()
                    }
                }
                applyEntitlementsAndDate(selectedParkDate, availableDateParkEntitlements)
            }
                ?: run {
                    // With no entitlement list, the calendar gets a single range covering only the
                    // start of today.
                    var dateWrapped: Date = time.startOfToday
                    var endWrapped: Date = time.startOfToday
                    val start = time.calendar
                    val end = time.calendar
                    start.time = dateWrapped
                    end.time = endWrapped
                    calendarList.add(DateRange(start, end))
                }
        }
    }

    private fun updateEntryPoint(date: Date) {
        // A positive count picks pre-arrival, and zero or negative picks day-of; for example, a
        // date two days ahead gives 2, which is pre-arrival, and today gives 0, which is day-of.
        val daysUntilVd = time.daysUntil(date)

        if (calendarDateSet) {
            // Only run the entry point logic after the calendar date has been selected.
            val entryPointType = if (daysUntilVd > 0) {
                TeldeRiaType.Onboarding_PreArrival
            } else {
                TeldeRiaType.Onboarding_DayOf_NotOnboarded
            }

            // The current entry point is read once from the view model and cached after that.
            if (currentEntryPoint == null) {
                currentEntryPoint = viewModel?.onboardingFlowEntryPoint?.value
            }
            currentEntryPoint?.let {
                if (it != entryPointType) {
                    // Uses the last page index of the pre-planning pager, or 0 when the page count
                    // is unknown.
                    val currentIndex = prePlanningFragment?.getPageCount()?.minus(1) ?: 0
                    // Clearing the flag makes the next entitlement emission keep the passed-in or
                    // current date instead of the earliest start date.
                    _getPreselectionDate = false

                    parentFragmentManager.A1(this@DateParkSelectorFragment)

                    // The cached entry point is updated only when the switch is accepted, so a
                    // refused switch is attempted again on the next date or continue.
                    if (prePlanningFragment?.shouldSwitchEntryPoint(
                            this,
                            currentIndex,
                            entryPointType
                        ) == true
                    ) {
                        currentEntryPoint = entryPointType
                    }
                }
            }
        }
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)

        provider.getRecommenderComponent().inject(this)
    }

    /**
     * Clears the park in both the fragment and the view model before the new date is handled, so a
     * park chosen for the old day is not kept.
     */
    override fun onDateChanged(date: Date) {
        // Reset the selected park id on date switch.
        selectedParkId = null
        viewModel?.selectParkAndDate(date, "")

        parkSelectorFragment?.updateParkSelection(date)
        // Recomputes the park and clears the slider's cached duration only when the new date is a
        // different day.
        if (!time.isSameDate(selectedParkDate, date)) {
            selectedParkDate = date
            updateSelectedPark(dateChanged = true)
        }

        // Runs even when the day is unchanged, so the entry point is rechecked against the picked
        // date.
        updateEntryPoint(date)
    }

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState, onViewCreated and onActivityCreated to keep the
         * preselection flag and selected date across recreation.
         */
        private const val GET_PRESELECTION_DATE_KEY = "getPreselectionDate"
        private const val SELECTED_PARK_DATE_KEY = "selectedParkDate"
    }
}
