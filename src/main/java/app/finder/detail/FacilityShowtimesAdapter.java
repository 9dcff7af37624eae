/*
 * Binds a facility's schedules into a showtimes row. onBindViewHolder picks the header, collects
 * the daily schedules and five extended schedule kinds from the view model, and turns each
 * non-empty list into display and accessibility text through buildHours. buildHours sorts by start
 * and picks the next schedule that has not ended. Daily hours go straight into the holder's views
 * in one of three cases: a no-events message, an open-all-day message, or the listed times with an
 * optional next row. Extended texts go to ScheduleViewBinder in one call, and afterwards the
 * regular hours are hidden when only special-ticketing schedules exist.
 */
package app.finder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.support.views.GlueTextView;
import com.google.common.collect.Ordering;

import app.dashboard.res.DimensionResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facility.list.FacilityType;
import app.facility.ui.FinderUtils;
import app.facility.ui.HoursViewHolder;
import app.finder.detail2.PerformancesItem;
import app.melnetix.MelneTixViewModel;
import app.glue.CollectionUtils;
import app.glue.GlueTextLocalizer;
import app.map4.ScheduleViewBinder;
import app.map4.TimeFormatUtils;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class FacilityShowtimesAdapter implements ViewHolderDelegate<FacilityShowtimesAdapter.ShowtimesViewHolder, PerformancesItem> {

    private final int MIN_SIZE_TO_DISPLAY_NEXTSHOWTIMES;
    private final Context context;
    private final ScheduleViewBinder extendedScheduleUIHelper;
    private GlueTextLocalizer glueTextUtil;
    /**
     * Final and set to true in the constructor, so the RenlaTix row depends only on the facility's
     * type and hasRenlaTix.
     */
    private final boolean isRenlaTixServiceRowVisible;
    private final DateUtils time;

    @Inject
    public FacilityShowtimesAdapter(Context context, DateUtils time, ScheduleViewBinder extendedScheduleUIHelper, GlueTextLocalizer glueTextUtil) {
        this.MIN_SIZE_TO_DISPLAY_NEXTSHOWTIMES = 2;
        this.context = context;
        this.time = time;
        this.isRenlaTixServiceRowVisible = true;
        this.extendedScheduleUIHelper = extendedScheduleUIHelper;
        this.glueTextUtil = glueTextUtil;
    }

    /**
     * Returns the formatted hours, their spoken forms and the next schedule's display text, all
     * built from a sorted copy, so the caller's list keeps its order.
     */
    private ScheduleTimes buildHours(List<Schedule> showTimes) {
        // Sorted by start time, earliest first
        List<Schedule> sortedTimes = Ordering.from((Schedule o1, Schedule o2) -> {
            long o1StartTime = o1.getStartDate();
            long o2StartTime = o2.getStartDate();
            // Compares with explicit branches instead of subtracting the longs, because a
            // difference cast to int could overflow and flip the order.
            if (o1StartTime > o2StartTime) {
                return 1;
            }
            return o1StartTime == o2StartTime ? 0 : -1;
        }).sortedCopy(showTimes);
        // Current time in milliseconds; a schedule counts as upcoming or running while this is
        // before its end.
        long startTime = DateUtils.now().getTime();
        ArrayList<String> display = new ArrayList<>();
        ArrayList<String> accessibilityHours = new ArrayList<>();
        Schedule nextSchedule = null;
        String nextScheduleDisplay = null;
        Iterator<Schedule> it = sortedTimes.iterator();
        while (it.hasNext()) {
            Schedule schedule = it.next();
            long start = schedule.getStartDate();
            long end = schedule.getEndDate();
            String startText = TimeFormatUtils.formatTimeMillis(this.context, this.time, start);
            // A schedule with equal start and end is a single point in time and is shown as one
            // time. Otherwise start and end are joined with the locale's separator for display and
            // placed into the localized time-to-time template for accessibility.
            if (start == end) {
                display.add(startText);
                accessibilityHours.add(startText);
            } else {
                String endText = TimeFormatUtils.formatTimeMillis(this.context, this.time, end);
                display.add(startText + TimeFormatUtils.getTimeSeparator(this.context) + endText);
                accessibilityHours.add(String.format(this.glueTextUtil.getText(this.context.getString(StringResources.cb_time_to_time)), startText, endText));
            }
            // The earliest schedule that has not ended yet is the next one
            if (startTime < end && (nextSchedule == null || start < nextSchedule.getStartDate())) {
                // Because the list is sorted ascending, the first schedule that passes the end
                // check is kept, and later ones cannot beat its start. Example: at 14:00 with
                // 10:00–11:00, 13:00–15:00 and 16:00, the next one is 13:00–15:00, which is still
                // running. Both ternary arms equal the entry just added to display.
                nextSchedule = schedule;
                nextScheduleDisplay = start == end ? startText : display.get(display.size() - 1);
            }
        }
        // nextScheduleDisplay stays null when every schedule has ended or the list is empty; the
        // two lists share the same index order.
        return new ScheduleTimes(display, accessibilityHours, nextScheduleDisplay);
    }

    @Override // com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
    public void onBindViewHolder(ShowtimesViewHolder viewHolder, PerformancesItem performancesItem) {
        // Meet-and-greet facilities get the hours heading instead of the show-times heading; the
        // chosen heading also starts the content description.
        String title = this.glueTextUtil.getText(this.context.getString(StringResources.cb_finder_detail_show_times));
        if (performancesItem.getMelneTixViewModel().getFinderItem().getSubCategory() == FacilityType.FacilityCategory.MEET_AND_GREET) {
            title = this.glueTextUtil.getText(this.context.getString(StringResources.cb_finder_detail_hours));
        }
        viewHolder.header.setText(title);
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(this.context);
        contentDescriptionBuilder.add(title);
        MelneTixViewModel melneTixViewModel = performancesItem.getMelneTixViewModel();
        // Daily schedules combine three types in one list, while each extended kind is fetched
        // separately so it can be formatted on its own.
        List<Schedule> dailySchedules = melneTixViewModel.getSchedules(Schedule.ScheduleType.OPERATING, Schedule.ScheduleType.PERFORMANCE_TIME, Schedule.ScheduleType.NO_PERFORMANCE);
        List<Schedule> extraMagicHours = melneTixViewModel.getSchedules(Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        List<Schedule> extraMagicHourAndMagicMorning = melneTixViewModel.getSchedules(Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        List<Schedule> specialEntry = melneTixViewModel.getSchedules(Schedule.ScheduleType.EARLY_ENTRY);
        List<Schedule> eveningEntry = melneTixViewModel.getSchedules(Schedule.ScheduleType.EVENING_ENTRY);
        List<Schedule> specialTicketing = melneTixViewModel.getSchedules(Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);
        // The no-events message is chosen only when there is exactly one daily schedule and its
        // type is NO_PERFORMANCE. The size check runs first, so get(0) is never reached on an
        // empty list, and an empty list takes the times path.
        if (dailySchedules.size() != 1 || dailySchedules.get(0).getType() != Schedule.ScheduleType.NO_PERFORMANCE) {
            // A multi-day schedule shows the open around the clock text in place of the times.
            if (TimeFormatUtils.hasMultiDaySchedule(dailySchedules)) {
                String open24Hours = this.glueTextUtil.getText(this.context.getString(StringResources.cb_finder_detail_open_24_hours));
                viewHolder.value.setText(open24Hours);
                contentDescriptionBuilder.add(open24Hours);
                ShowtimesViewHolder.getNextHeader(viewHolder).setVisibility(View.GONE);
                ShowtimesViewHolder.getNextValue(viewHolder).setVisibility(View.GONE);
            } else {
                // Formats the daily schedules. When the condition below fails, nothing in this
                // branch hides the next row, so it keeps the visibility the layout or an earlier
                // bind of this holder left.
                ScheduleTimes scheduleTimes = buildHours(dailySchedules);
                // The next row appears only outside meet and greet, with at least two daily schedules
                // and one that has not ended. The no-events and open-24-hours branches hide it again.
                if (performancesItem.getMelneTixViewModel().getFinderItem().getSubCategory() != FacilityType.FacilityCategory.MEET_AND_GREET && dailySchedules.size() >= 2 && !TextUtils.isEmpty(scheduleTimes.getNextScheduleDisplay())) {
                    ShowtimesViewHolder.getNextHeader(viewHolder).setVisibility(View.VISIBLE);
                    ShowtimesViewHolder.getNextValue(viewHolder).setVisibility(View.VISIBLE);
                    ShowtimesViewHolder.getNextValue(viewHolder).setText(scheduleTimes.getNextScheduleDisplay());
                }
                // The spoken form uses the accessibility strings, while the visible value uses the
                // compact display strings.
                contentDescriptionBuilder.add(FinderUtils.joinIterableWithComma(scheduleTimes.getAccessibilityHours()));
                viewHolder.value.setText(FinderUtils.joinIterableWithComma(scheduleTimes.getHours()));
            }
            // The row is shown only for entertainment facilities that have RenlaTix; the no-events
            // branch does not touch it.
            if (this.isRenlaTixServiceRowVisible && performancesItem.getMelneTixViewModel().getFinderItem().getType() == Facility.FacilityDataType.ENTERTAINMENT && performancesItem.getMelneTixViewModel().getFinderItem().hasRenlaTix()) {
                ShowtimesViewHolder.getDisneyRenlaTix(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ShowtimesViewHolder.getDisneyRenlaTix(viewHolder).setVisibility(View.GONE);
            }
        } else {
            String noEventsForToday = this.glueTextUtil.getText(this.context.getString(StringResources.cb_finder_detail_entertainment_no_events_for_today));
            viewHolder.value.setText(noEventsForToday);
            contentDescriptionBuilder.add(noEventsForToday);
            ShowtimesViewHolder.getNextHeader(viewHolder).setVisibility(View.GONE);
            ShowtimesViewHolder.getNextValue(viewHolder).setVisibility(View.GONE);
        }
        // Set once after all branches, so the container is announced as one description: the
        // heading followed by the hours or the message.
        viewHolder.regularHoursContainer.setContentDescription(contentDescriptionBuilder.toString());
        String extraMagicHoursText = null;
        String extraMagicHoursAccessibility = null;
        // Each extended kind leaves its text and accessibility pair null when its list is null or
        // empty; otherwise both are comma-joined from the buildHours result.
        if (!CollectionUtils.isNullOrEmpty(extraMagicHours)) {
            ScheduleTimes extraMagicHoursTimes = buildHours(extraMagicHours);
            extraMagicHoursText = FinderUtils.joinIterableWithComma(extraMagicHoursTimes.getHours());
            extraMagicHoursAccessibility = FinderUtils.joinIterableWithComma(extraMagicHoursTimes.getAccessibilityHours());
        }
        String extraMagicMorningText = null;
        String extraMagicMorningAccessibility = null;
        if (!CollectionUtils.isNullOrEmpty(extraMagicHourAndMagicMorning)) {
            ScheduleTimes magicMorningTimes = buildHours(extraMagicHourAndMagicMorning);
            extraMagicMorningText = FinderUtils.joinIterableWithComma(magicMorningTimes.getHours());
            extraMagicMorningAccessibility = FinderUtils.joinIterableWithComma(magicMorningTimes.getAccessibilityHours());
        }
        String specialEntryText = null;
        String specialEntryAccessibility = null;
        if (!CollectionUtils.isNullOrEmpty(specialEntry)) {
            ScheduleTimes specialEntryTime = buildHours(specialEntry);
            specialEntryText = FinderUtils.joinIterableWithComma(specialEntryTime.getHours());
            specialEntryAccessibility = FinderUtils.joinIterableWithComma(specialEntryTime.getAccessibilityHours());
        }
        String eveningEntryText = null;
        String eveningEntryAccessibility = null;
        if (!CollectionUtils.isNullOrEmpty(eveningEntry)) {
            ScheduleTimes eveningEntryTime = buildHours(eveningEntry);
            eveningEntryText = FinderUtils.joinIterableWithComma(eveningEntryTime.getHours());
            eveningEntryAccessibility = FinderUtils.joinIterableWithComma(eveningEntryTime.getAccessibilityHours());
        }
        String specialTicketingText = null;
        String specialTicketingAccessibility = null;
        if (!CollectionUtils.isNullOrEmpty(specialTicketing)) {
            ScheduleTimes specialTicketingTime = buildHours(specialTicketing);
            specialTicketingText = FinderUtils.joinIterableWithComma(specialTicketingTime.getHours());
            specialTicketingAccessibility = FinderUtils.joinIterableWithComma(specialTicketingTime.getAccessibilityHours());
        }
        // Arguments follow the binder's parameter order, which puts special ticketing before magic
        // morning. Reordering the locals above changes nothing, but reordering these arguments
        // does.
        this.extendedScheduleUIHelper.bindSchedule(viewHolder, StringResources.cb_finder_detail_extended_show_times, extraMagicHoursText, extraMagicHoursAccessibility, specialTicketingText, specialTicketingAccessibility, extraMagicMorningText, extraMagicMorningAccessibility, specialEntryText, specialEntryAccessibility, performancesItem, eveningEntryText, eveningEntryAccessibility);
        // With no daily schedules but some special-ticketing ones, the regular hours section and
        // its separator are hidden; nothing here calls setHoursVisible with true.
        if (dailySchedules.isEmpty() && !specialTicketing.isEmpty()) {
            viewHolder.setHoursVisible(Boolean.FALSE);
        }
    }

    @Override // com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
    public ShowtimesViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching, since the RecyclerView adds the item view itself.
        return new ShowtimesViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finderitem_row_facet_showtimes, parent, false));
    }

    /**
     * Carries buildHours results: hours and accessibilityHours are parallel lists in start order,
     * and nextScheduleDisplay is null when no schedule is still upcoming or running.
     */
    private static class ScheduleTimes {
        private final List<String> accessibilityHours;
        private final List<String> hours;
        private final String nextScheduleDisplay;

        public ScheduleTimes(List<String> hours, List<String> accessibilityHours, String nextScheduleDisplay) {
            this.hours = hours;
            this.accessibilityHours = accessibilityHours;
            this.nextScheduleDisplay = nextScheduleDisplay;
        }

        public List<String> getAccessibilityHours() {
            return this.accessibilityHours;
        }

        public List<String> getHours() {
            return this.hours;
        }

        public String getNextScheduleDisplay() {
            return this.nextScheduleDisplay;
        }
    }

    /**
     * Adds the next-show row, the RenlaTix row and the showtimes container to the views
     * HoursViewHolder already holds; the static accessors let the adapter reach these private
     * views.
     */
    public static class ShowtimesViewHolder extends HoursViewHolder {
        private final GlueTextView disneyRenlaTix;
        private final View melneTixShowtimesContainer;
        private final TextView nextHeader;
        private final TextView nextValue;

        public ShowtimesViewHolder(View parent) {
            super(parent);
            this.nextHeader = (TextView) this.itemView.findViewById(ViewIds.finder_detail_next_facet_heading);
            this.nextValue = (TextView) this.itemView.findViewById(ViewIds.finder_detail_next_facet_text);
            this.disneyRenlaTix = (GlueTextView) this.itemView.findViewById(ViewIds.finderitem_row_disney_renlatix);
            this.melneTixShowtimesContainer = this.itemView.findViewById(ViewIds.finder_detail_showtimes_container);
        }

        static GlueTextView getDisneyRenlaTix(ShowtimesViewHolder showtimesViewHolder) {
            return showtimesViewHolder.disneyRenlaTix;
        }

        static TextView getNextHeader(ShowtimesViewHolder showtimesViewHolder) {
            return showtimesViewHolder.nextHeader;
        }

        static TextView getNextValue(ShowtimesViewHolder showtimesViewHolder) {
            return showtimesViewHolder.nextValue;
        }

        /**
         * Showing makes the regular hours and separator visible again but does not restore the
         * padding. Hiding also pads the showtimes container with padding_none on the left, top and
         * right and margin_large at the bottom.
         */
        void setHoursVisible(Boolean condition) {
            if (condition.booleanValue()) {
                this.regularHoursContainer.setVisibility(View.VISIBLE);
                this.extendedHoursSeparator.setVisibility(View.VISIBLE);
                return;
            }
            this.regularHoursContainer.setVisibility(View.GONE);
            this.extendedHoursSeparator.setVisibility(View.GONE);
            int paddingSize = this.regularHoursContainer.getContext().getResources().getDimensionPixelSize(DimensionResources.padding_none);
            int bottomPadding = this.regularHoursContainer.getContext().getResources().getDimensionPixelSize(DimensionResources.margin_large);
            this.melneTixShowtimesContainer.setPadding(paddingSize, paddingSize, paddingSize, bottomPadding);
        }
    }
}
