/*
 * Binds the calendar row of a recycler list to the selected date held by a shared
 * FacilityFinderViewModel. onCreateViewHolder inflates the header layout, and the holder registers
 * itself as that header's date-selection listener. onBindViewHolder copies the view model's
 * selected date into the calendar field, writes it back through syncCalendar, and shows it in the
 * header. When the user picks a different date, the holder stores it and asks the view model to
 * load data for that date. It then announces the formatted date for accessibility, records an
 * analytics action and syncs the view model again. setViewModel has to run before the first bind.
 */
package app.brivania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.google.common.collect.Maps;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.glue.GlueTextLocalizer;
import app.calendar.CalendarCategoryItem;
import app.facility5.FacilityFinderViewModel;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class CalendarDelegateAdapter implements ViewHolderDelegate<CalendarDelegateAdapter.CalendarViewHolder, AdapterItem> {

    private final AnalyticsHelper analyticsHelper;
    private final Context context;

    private FacilityFinderViewModel viewModel;

    /**
     * Shared by every holder this adapter creates, because CalendarViewHolder is an inner class;
     * it holds the date that was last bound or picked.
     */
    private Calendar calendar;

    /**
     * Filled by field injection after construction (see CalendarDelegateAdapterMembersInjector),
     * so it is not available inside the constructor; only onDateSelected reads it.
     */
    @Inject GlueTextLocalizer glueTextUtil;
    private final DateUtils time;

    @Inject
    public CalendarDelegateAdapter(final AnalyticsHelper analyticsHelper, Context context, DateUtils dateUtils) {
        this.analyticsHelper = analyticsHelper;
        this.context = context;
        this.time = dateUtils;
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, AdapterItem item) {
        if (viewModel == null) {
            throw new IllegalStateException("ViewModel must be set.");
        }
        // This can be null when the view model has no selected date yet; syncCalendar then
        // substitutes time.getCalendar() before the header reads the field.
        calendar = viewModel.getSelectedDate().getValue();
        holder.syncCalendar();
        holder.header.setCalendarDate(calendar);
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CalendarViewHolder(parent);
    }

    public void setViewModel(FacilityFinderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder implements DisneyCalendarView.OnDateSelectedListener {

        private final BrivaNiaHeader header;
        private final RecyclerView hoursViewRecycler;

        CalendarViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.park_hours_filters, parent, false));
            // The cast depends on the root view of park_hours_filters being a BrivaNiaHeader; any
            // other root throws ClassCastException here.
            header = (BrivaNiaHeader) itemView;
            header.setDateSelectedListener(this);
            // The parent passed to onCreateViewHolder is assumed to be the RecyclerView itself; it
            // is kept only as the view that makes accessibility announcements.
            hoursViewRecycler = (RecyclerView) parent;
        }

        private void syncCalendar() {
            // Falls back to the calendar from DateUtils, so the header never receives a null date.
            if (calendar == null) {
                calendar = time.getCalendar();
            }

            if (viewModel != null) {
                viewModel.setSelectedDate(calendar);
            }
        }

        @Override
        public void onRangeCleared() {
            // ignore
        }

        @Override
        public void onRangeChanged() {
            // ignore
        }

        @Override
        public boolean onDateSelected(Calendar date, CalendarCategoryItem item) {
            // Calendar.equals compares the time value and the calendar settings, so picking the
            // date that is already shown does nothing here but still returns true.
            if (!date.equals(calendar)) {
                calendar = date;
                viewModel.loadBrivaNia(date.getTime());
                // The date pattern is a string resource passed through glueTextUtil and then
                // handed to DateUtils to build the DateFormat used for the spoken announcement.
                DateFormat format = time.createFormat(glueTextUtil.getText(context.getResources().getString(StringResources.cb_today_tab_date_format)));
                hoursViewRecycler.announceForAccessibility(format.format(date.getTime()));
                // cal.date is the chosen day formatted as yyyy/MM/dd. cal.window is the day count
                // that DateUtils.daysBetween reports between the current moment and that day.
                analyticsHelper.trackAction("Calendar",
                        Maps.immutableEntry("cal.date", time.formatDate(date.getTime(), "yyyy/MM/dd")),
                        Maps.immutableEntry("cal.window", String.valueOf(time.daysBetween(new Date(), date.getTime()))));
                // Runs after loadBrivaNia so the view model's selected date matches the date whose
                // data was just requested.
                syncCalendar();
            }

            return true;
        }
    }

    /**
     * Marker item for the calendar row; BrivaNiaAdapter adds one at construction. Its view type
     * 15501 selects the delegate that binds it.
     */
    public static class CalendarItem implements AdapterItem {

        @Override
        public int getViewType() {
            return 15501;
        }
    }
}
