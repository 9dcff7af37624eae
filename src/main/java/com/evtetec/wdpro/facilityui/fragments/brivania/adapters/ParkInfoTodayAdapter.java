/*
 * Builds the flat row list for today's tab from a TodayCalendarEvent. setEvents adds a date header
 * and then either a message or fireworks, parades and shows sections, each with a counted header.
 * It then adds refurbishment and private-event closure sections and a disclaimer. setErrorMessage
 * adds a single error message instead. Callers clear the list before either call, because both
 * only append to it.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania.adapters;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.collection.SparseArrayCompat;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaFacilityDelegateAdapter;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.model.brivania.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.TodayDisclaimer;
import com.evtetec.wdpro.facilityui.model.brivania.TodayHeader;
import com.evtetec.wdpro.facilityui.model.brivania.TodayItem;
import com.evtetec.wdpro.facilityui.model.brivania.TodayMessage;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.support.sticky_header.PinnedHeaderItemDecoration;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements PinnedHeaderAdapter so the list's pinned-header decoration can ask which view types
 * to pin.
 */
public class ParkInfoTodayAdapter extends BaseRecyclerViewAdapter implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    private BrivaNiaViewModel viewModel;
    private Context context;
    private Time time;

    /**
     * Set by setEvents before any helper reads it. The section helpers would fail on a null value
     * if called on their own.
     */
    private BrivaNiaManager.TodayCalendarEvent todayCalendarEvent;

    @Inject
    public ParkInfoTodayAdapter(@Named("todayBrivaNiaAdapter") Map<Integer, DelegateAdapter> delegateAdapterMap,
                                Context context, Time time) {
        super();
        delegateAdapters = new SparseArrayCompat<>();
        for(Map.Entry<Integer, DelegateAdapter> entry : delegateAdapterMap.entrySet()){
            delegateAdapters.put(entry.getKey(), entry.getValue());
        }
        this.context = context;
        this.time = time;
    }

    /**
     * Keeps the view model and passes it only to the facility delegate. Other delegates do not
     * receive it.
     */
    public void setViewModel(BrivaNiaViewModel viewModel) {
        this.viewModel = viewModel;

        for (int position = 0; position < delegateAdapters.size(); position++) {
            DelegateAdapter delegateAdapter = delegateAdapters.valueAt(position);
            if (delegateAdapter instanceof BrivaNiaFacilityDelegateAdapter) {
                ((BrivaNiaFacilityDelegateAdapter) delegateAdapter).setViewModel(viewModel);
            }
        }

    }

    /**
     * Removes every row, including the date header, and sends no notification by itself.
     */
    public void clearList() {
            items.clear();
    }

    public void setEvents(BrivaNiaManager.TodayCalendarEvent todayCalendarEvent, boolean isFiltered) {
        this.todayCalendarEvent = todayCalendarEvent;
        // The date header is added first, so it always sits above the event sections or the
        // message.
        addDateHeader();
        processEvents(isFiltered);
    }

    private void processEvents(boolean isFiltered) {
        List<TodayItem> fireworks = todayCalendarEvent.getFireworks();
        List<TodayItem> parades = todayCalendarEvent.getParades();
        List<TodayItem> shows = todayCalendarEvent.getShows();

        // Example: with no fireworks, parades or shows and isFiltered true, the filter-empty
        // message is shown. The closure sections and the disclaimer are still appended after it.
        if (parades.isEmpty() && shows.isEmpty() && fireworks.isEmpty()) {
            addMessage(isFiltered ? R.string.finder_list_filter_results_empty_tile : R.string.today_no_more_events);
        } else {
            // Fixed order is fireworks, parades, then shows. addEventHeader skips any section with
            // no items.
            addEventHeader(context.getString(R.string.today_fireworks_spectaculars_header_section), fireworks);
            addEventHeader(context.getString(R.string.today_parades_header_section), parades);
            addEventHeader(context.getString(R.string.today_shows_header_section), shows);
        }
        // Closure sections and the disclaimer are added whether or not any events exist.
        addRefurbishmentsSection();
        addPrivateEventsSection();
        items.add(new TodayDisclaimer());
        // Redraws everything at once, because the clear and rebuild may change every position.
        notifyDataSetChanged();
    }

    private void addRefurbishmentsSection() {
        addClosedSection(todayCalendarEvent.getRefurbs(), context.getString(R.string.closed_for_refurbishment));
    }

    private void addPrivateEventsSection() {
        addClosedSection(todayCalendarEvent.getPrivateEvents(), context.getString(R.string.closed_for_private_event));
    }

    /**
     * Example: 2 refurbishments add one orange header with item count 2, followed by the 2 rows.
     * An empty list adds nothing.
     */
    private void addClosedSection(List<ClosedFacilityItem> closes, String sectionTitle) {
        if (!closes.isEmpty()) {
            TodayHeader todayHeader = new TodayHeader.Builder()
                    .withTitle(sectionTitle)
                    .withItemCount(closes.size())
                    .withColor(R.color.snowball_alert_orange)
                    .build();
            items.add(todayHeader);
            items.addAll(closes);
        }
    }

    /**
     * Same layout as the closure sections but with no color set, so the builder's default applies.
     */
    private void addEventHeader(String title, List<TodayItem> todayItems) {
        if (!todayItems.isEmpty()) {
            TodayHeader todayHeader = new TodayHeader.Builder()
                    .withTitle(title)
                    .withItemCount(todayItems.size())
                    .build();

            items.add(todayHeader);
            items.addAll(todayItems);
        }
    }

    public void setErrorMessage() {
        addMessage(R.string.today_error_title, R.string.today_error_subtilte);
    }

    private void addMessage(@StringRes int title) {
        // Only a title is given here, so the empty-string resource fills the subtitle slot.
        addMessage(title, R.string.empty_string);
    }

    private void addMessage(@StringRes int title, @StringRes int subtitle) {
        TodayMessage todayMessage = new TodayMessage.Builder()
                .withTitle(title)
                .withSubtitle(subtitle)
                .build();
        items.add(todayMessage);
    }

    private void addDateHeader() {
        // The date pattern comes from resources, so it can differ by locale. It formats the
        // current time taken from the injected Time.
        SimpleDateFormat sdf = time.createFormatter(context.getString(R.string.today_tab_date_format));
        TodayHeader todayHeader = new TodayHeader.Builder()
                .withTitle(sdf.format(time.getCalendar().getTime()))
                .build();
        items.add(todayHeader);
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // 16001 is the view type of the today section header
        return viewType == 16001;
    }
}
